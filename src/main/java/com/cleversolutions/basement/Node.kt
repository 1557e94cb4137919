package com.cleversolutions.basement

/**
 * Marker interface with no members; it only tags implementing types.
 */
interface Node
