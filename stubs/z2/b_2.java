// Stand-in for Boxing's BoxingAlbumAdapter.OnAlbumClickListener, under the name the code calls it by.
package z2;

public interface b_2 {
    void onClick(int position);
}
