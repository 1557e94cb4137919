/*
 * Singly linked list reached through head. remove walks from head and unlinks only the first node
 * whose value equals o, and leaves the list unchanged when no node matches.
 */
package com.cleversolutions.basement

class ChainedList<T> {

    @JvmField
    var head: Node<T>? = null

    fun remove(o: T) {
        var link = head
        var prev: Node<T>? = null
        while (link != null) {
            if (link.value == o) {
                if (prev == null) {
                    head = link.next
                } else {
                    prev.next = link.next
                }
                break
            }
            prev = link
            link = link.next
        }
    }

    class Node<T>(@JvmField val value: T, @JvmField var next: Node<T>?)
}
