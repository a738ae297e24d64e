// Stand-in for ButterKnife's DebouncingOnClickListener under the name the code uses: one click
// per frame goes to doClick.
package viewbinding;

import butterknife.internal.DebouncingOnClickListener;

public abstract class BaseClickListener extends DebouncingOnClickListener {
}
