package com.pelredor.myoliftqt.ui.aesthetician.base

/**
 * Marker interface for the click handlers bound into fragment layouts.
 */
interface BaseClickHandlers
