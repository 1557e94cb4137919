/*
 * Turns a star widget into a score by counting the direct children with class "highlight" and
 * multiplying by 20, so three highlighted stars give 60 and five give 100.
 */
package com.telrorio.dailyhoroscopesseven.data.remote.converter

import org.jsoup.nodes.Element

import pl.droidsonroids.jspoon.ElementConverter
import pl.droidsonroids.jspoon.annotation.Selector

class RatingConverter : ElementConverter<Int> {
    override fun convert(node: Element, selector: Selector): Int {
        var highlightedStars = 0
        for (child in node.children()) {
            if (child.hasClass("highlight")) highlightedStars++
        }
        return highlightedStars * 20
    }
}
