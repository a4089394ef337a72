/*
 * Exposes a static one-element list of page names: "MainActivity".
 */
package com.peltelin.driver.gray

class GrayWhitePages {
    companion object {
        private const val HOME_PAGE = "MainActivity"

        @JvmStatic
        val whitePages = listOf(HOME_PAGE)
    }
}
