/*
 * Holds two file-private string constants with the values "param1" and "param2".
 */
@file:JvmName("MonthYearFragmentKt")

package com.pelredor.myoliftqt.ui.assesment.fragment

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
