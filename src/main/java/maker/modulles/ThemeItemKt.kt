/*
 * The built-in themes, one light and one dark, each tied to its style resource.
 */
@file:JvmName("ThemeItemKt")

package maker.modulles

import site.evvevel.www.R

val appThemes: List<ThemeItem> = arrayListOf(
    ThemeItem(R.style.mk_theme_light, "light","默认浅色主题",true),
    ThemeItem(R.style.mk_theme_dark,"dark","默认深色主题",false)
)
