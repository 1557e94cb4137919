/*
 * Reads the element's href and parses the text after the first "=" as an Int, so "x.aspx?sign=7"
 * gives 7; an href without "=" or with more text after the number throws.
 */
package com.telrorio.dailyhoroscopesseven.data.remote.converter

import org.jsoup.nodes.Element

import pl.droidsonroids.jspoon.ElementConverter
import pl.droidsonroids.jspoon.annotation.Selector

class SignNumberExtractor : ElementConverter<Int> {
    override fun convert(node: Element, selector: Selector): Int {
        val attr = node.attr("href")
        return attr.split("=")[1].toInt()
    }
}
