package tabs

/** Where an article category's list was last seen: its scroll position, whether it is on screen, whether checked. */
class CategoryState {
    var position = 0
    var isVisible = false
    var isChecked = false
}
