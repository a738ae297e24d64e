// Stand-in for Boxing's album-list click listener: the position of the album tapped.
package album

interface OnAlbumClickListener {
    fun onClick(position: Int)
}
