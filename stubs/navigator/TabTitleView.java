// Stand-in for MagicIndicator's IPagerTitleView, under the name the code uses: a tab title that
// is told when its tab gets or loses the selection.
package navigator;

public interface TabTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
