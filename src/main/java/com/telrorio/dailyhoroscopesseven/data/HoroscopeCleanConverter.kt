/*
 * Turns an element's children into text for jspoon. Line breaks become newlines, italic elements
 * are dropped, and other elements keep their full HTML. Text nodes are kept only if more than one
 * character remains after trimming. A failure on one child is printed and that child is skipped,
 * so the rest still convert.
 */
package com.telrorio.dailyhoroscopesseven.data

import org.jsoup.nodes.Element
import org.jsoup.nodes.TextNode
import org.jsoup.parser.Tag
import pl.droidsonroids.jspoon.ElementConverter
import pl.droidsonroids.jspoon.annotation.Selector

class HoroscopeCleanConverter : ElementConverter<String> {
    private fun validateByTag(tag: Tag): Boolean {
        return tag != Tag.valueOf("i")
    }
 
    override fun convert(node: Element, selector: Selector): String {
        val str = StringBuilder()
        node.childNodes().forEach { 
            try {
                if (it is Element) {
                    if (validateByTag(it.tag())) {
                        if (it.tag() == Tag.valueOf("br")) {
                            str.append("\n")
                        } else {
                            str.append(it.outerHtml())
                        }
                    } else return@forEach
                } else if (it is TextNode && it.text().trim().length > 1) {
                    str.append(it.text())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return str.toString()
    }
}
