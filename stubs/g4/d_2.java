// Stand-in for Boxing's BoxingViewFragment under a second name the code calls it by; it is the a3.m_2 stand-in.
package g4;

public class d_2 extends a3.m_2 {
}
