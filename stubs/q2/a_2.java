// Stand-in for Boxing's AbsBoxingViewFragment, the base of the media picker fragment.
package q2;

import androidx.fragment.app.Fragment;

public class a_2 extends Fragment {
}
