/*
 * Splits the element's text on commas without trimming, so "Love, Trust" gives ["Love", " Trust"],
 * and text without commas gives one item.
 */
package com.telrorio.dailyhoroscopesseven.data.remote.converter

import org.jsoup.nodes.Element

import pl.droidsonroids.jspoon.ElementConverter
import pl.droidsonroids.jspoon.annotation.Selector

class TextSplitConverter : ElementConverter<List<String>> {
    override fun convert(node: Element, selector: Selector): List<String> {
        val text = node.text()
        return text.split(",")
    }
}
