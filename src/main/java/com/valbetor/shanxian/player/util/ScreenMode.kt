/*
 * Two player display sizes: embedded small or full screen.
 */
package com.valbetor.shanxian.player.util

enum class ScreenMode { Small, Full }
