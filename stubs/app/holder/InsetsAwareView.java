// Stand-in for Material's inset-aware view (it keeps the system window insets and lays itself out
// by them), under the name TaggedHolder casts its target to.
package app.holder;

public interface InsetsAwareView {
    int getLeftInset();

    void setLeftInset(int inset);

    int getTopInset();

    void setTopInset(int inset);

    int getRightInset();

    void setRightInset(int inset);

    void applyInsets();
}
