package decoration

import androidx.recyclerview.widget.u2

/** The grid spacing of [SpacingItemDecoration], built from named values (dp). */
class SpacingDecoration(builder: Builder) : SpacingItemDecoration(u2().apply {
    d = builder.horizontalSpacing
    e = builder.verticalSpacing
    a = builder.edgeSpacing
}) {
    class Builder {
        @JvmField var horizontalSpacing = 0
        @JvmField var verticalSpacing = 0
        @JvmField var edgeSpacing = 0
    }
}
