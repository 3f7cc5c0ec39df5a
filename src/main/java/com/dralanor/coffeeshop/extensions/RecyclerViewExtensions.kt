package com.dralanor.coffeeshop.extensions

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.removeAllItemDecorators() {
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
}
