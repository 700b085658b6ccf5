package com.pelredor.myoliftqt.Utils

/**
 * Known firmware versions
 *
 * @property revisionNumber revision number string
 */
enum class Firmware(val revisionNumber: String) {
    /**
     * Constants are declared in ascending version order, so ordinal order matches version order.
     */
    VERSION_4_1_1_1("4.1.1.1"),
    VERSION_5_0_0_0("5.0.0.0"),
    VERSION_5_0_0_2("5.0.0.2"),
    VERSION_5_1_0_0("5.1.0.0"),
    VERSION_5_1_0_1("5.1.0.1"),
    VERSION_5_1_0_2("5.1.0.2"),
}
