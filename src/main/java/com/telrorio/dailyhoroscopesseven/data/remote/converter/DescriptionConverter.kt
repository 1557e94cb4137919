/*
 * Returns the element's text up to the first colon, so "Aries: fire sign" becomes "Aries", and
 * text without a colon is returned whole.
 */
package com.telrorio.dailyhoroscopesseven.data.remote.converter

import org.jsoup.nodes.Element

import pl.droidsonroids.jspoon.ElementConverter
import pl.droidsonroids.jspoon.annotation.Selector

class DescriptionConverter : ElementConverter<String> {
    override fun convert(node: Element, selector: Selector): String {
        val text = node.text()
        return text.split(":").first()
    }
}
