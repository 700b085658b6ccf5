/*
 * This type is distinct from the nested DialogAction enum in BaseFragment.
 */
package com.pelredor.myoliftqt.ui.aesthetician.base

enum class DialogAction { POSITIVE, NEGATIVE, NONE }
