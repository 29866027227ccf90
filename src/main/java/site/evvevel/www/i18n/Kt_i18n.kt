/*
 * Creates one instance per locale and maps hyphenated lowercase locale keys to them.
 */
package site.evvevel.www.i18n

val en: EN = EN()

val ja: JA = JA()

val zh_cn: ZH_CN = ZH_CN()

val zh_hant: ZH_HANT = ZH_HANT()

public val i18nObj: Map<String, I18N> = mapOf(
    "en" to en,
    "ja" to ja,
    "zh-cn" to zh_cn,
    "zh-hant" to zh_hant
)

/**
 * Must match an i18nObj key exactly.
 */
public val defLocal: String = "zh-cn"
