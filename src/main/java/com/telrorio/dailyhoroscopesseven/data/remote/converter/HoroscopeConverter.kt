/*
 * Finds the first <p> element inside the selected node and returns its text. The node is walked
 * depth-first in document order without recursion, counting depth so the climb back up stops at
 * the start node. Every matching element is collected, but only the first one is used.
 */
package com.telrorio.dailyhoroscopesseven.data.remote.converter

import org.jsoup.helper.Validate
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.parser.Tag
import org.jsoup.select.Elements

import pl.droidsonroids.jspoon.ElementConverter
import pl.droidsonroids.jspoon.annotation.Selector

class HoroscopeConverter : ElementConverter<String> {
    override fun convert(node: Element, selector: Selector): String {
        val tag = "p"
        Validate.notEmpty(tag)
        // Tag.valueOf followed by normalName gives the lower-case tag name, so it compares equal
        // to the normalised names of the parsed elements.
        val tagName = Tag.valueOf(tag).normalName()
        var depth = 0
        val elements = Elements()

        // walk the tree depth-first, collecting every element with the tag
        var current: Node? = node
        // The start node itself is tested first, so a <p> node passed in is returned as its own
        // match.
        while (current != null) {
            if (current is Element) {
                val element = current
                if (element.tag().normalName() == tagName) {
                    elements.add(element)
                }
            }

            // go down
            if (current.childNodeSize() > 0) {
                current = current.childNode(0)
                depth++
                continue
            }

            // go up
            while (current!!.nextSibling() == null && depth > 0) {
                current = current.parentNode()
                depth--
            }
            // Once back at the start node the whole subtree has been visited, and following its
            // sibling would leave the selection.
            if (current === node) break
            current = current!!.nextSibling()
        }

        // If the subtree holds no <p>, first() returns null and !! throws a NullPointerException
        // instead of returning empty text.
        return elements.first()!!.text()
    }
}
