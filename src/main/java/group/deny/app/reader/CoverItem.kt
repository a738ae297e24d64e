package group.deny.app.reader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextPaint
import androidx.core.content.ContextCompat
import com.elritix.domain.model.Book
import com.android.billingclient.api.s_2
import com.evbetor.app.R
import util.DensityUtils as DisplayUtils
import pd.PageLayout
import qd.TextLine

class CoverItem(
    private val book: Book,
    index: Int,
    context: Context,
    private val showAgeWarning: Boolean,
    private val showAgeIcon: Boolean,
) {
    private val paint = TextPaint()

    val title = ""

    val copyrightHint = context.getString(R.string.copyright_hint)

    /**
     * Any ageClass other than the four listed still gets the 18+ icon, but ageWarning becomes
     * empty for it, so drawCover shows neither the warning nor the icon.
     */
    val ageIcon: Drawable? = ContextCompat.getDrawable(
        context, when (book.ageClass) {
            "10+" -> R.drawable.ic_age_class_10
            "13+" -> R.drawable.ic_age_class_13
            "17+" -> R.drawable.ic_age_class_17
            "18+" -> R.drawable.ic_age_class_18
            else -> R.drawable.ic_age_class_18
        }
    )

    val ageWarning = when (book.ageClass) {
        "10+" -> context.getString(R.string.age_warning_10)
        "13+" -> context.getString(R.string.age_warning_13)
        "17+" -> context.getString(R.string.age_warning_17)
        "18+" -> context.getString(R.string.age_warning_18)
        else -> ""
    }

    /**
     * Loaded on first use; the non-null assertion throws if the drawable cannot be loaded.
     */
    private val mDecorationImage by lazy {
        ContextCompat.getDrawable(context, R.drawable.reader_cover_bg_default)!!
    }

    /**
     * Only layoutText fills this, so drawCover draws no content lines until layoutText has run.
     */
    private val textLines = mutableListOf<TextLine>()

    private val canvas = Canvas()

    fun drawCover(
        background: Bitmap,
        foreground: Bitmap,
        coverImage: Bitmap?,
        layout: PageLayout,
    ): Unit = layout.run {
        // The canvas writes into foreground, and background is copied in first so everything else
        // is drawn over it.
        canvas.setBitmap(foreground)

        canvas.drawBitmap(background, 0f, 0f, null)

        mDecorationImage.draw(canvas)

        // The image and text start five insets down; an inset of 10 gives a top of 50.
        val top = 0f + padding.inset() * 5

        coverImage?.also {
            canvas.drawBitmap(it, width / 4, top, null)
        }

        paint.set(textStyle.paint)

        paint.textSize = DisplayUtils.sp(24f)

        paint.textAlign = Paint.Align.CENTER

        // Text starts 42dp plus two thirds of the width below top; a width of 900 adds 600.
        var y = DisplayUtils.dp(42f) + width * 2f / 3 + top

        val lineSpacing = textStyle.lineSpacing()

        // Each line is centered by its own measured width, and y advances by the style's line
        // spacing.
        textLines.forEach { line ->
            val startX = (width - line.width) / 2f
            drawLine(canvas, book.content, line, startX, y)
            y += lineSpacing
        }

        paint.isFakeBoldText = false

        paint.textSize = DisplayUtils.sp(14f)

        val metrics = paint.fontMetricsInt

        // fontMetricsInt.top is negative, so dy is the full line height, used to step rows below
        // the baseline.
        val dy = -metrics.top + metrics.bottom

        val baseline = height * 4 / 5

        canvas.drawText(
            title,
            width / 2f,
            baseline.toFloat(),
            paint
        )

        canvas.drawText(
            copyrightHint,
            width / 2f,
            dy + baseline.toFloat(),
            paint
        )

        if (ageWarning.isNotEmpty() && showAgeWarning) {

            // The color stays on paint until the next drawCover resets it with paint.set.
            paint.color = Color.parseColor("#854E1C")

            canvas.drawText(
                ageWarning,
                width / 2f + s_2.h(8),
                dy * 3 + baseline,
                paint
            )

            if (showAgeIcon) {
                ageIcon?.also { ic ->
                    // Place the icon just left of the centered warning text.
                    val left = (width - ic.intrinsicWidth) / 2f -
                            paint.measureText(ageWarning) / 2 - DisplayUtils.dp(10f) + s_2.h(8)
                    // The icon spans from 2.3 dy to 3.2 dy below the baseline and is 16dp wide,
                    // whatever its intrinsic size.
                    val top = (dy * 2.3 + baseline).toInt()
                    val right = (left + DisplayUtils.dp(16f)).toInt()
                    val bottom = (dy * 3.2 + baseline).toInt()

                    ic.setBounds(left.toInt(), top, right, bottom)

                    ic.draw(canvas)
                }
            }
        }

        // Detaching the bitmap keeps the shared canvas from holding on to foreground between
        // calls.
        canvas.setBitmap(null)
    }

    fun layoutText(width: Int, height: Int, layout: PageLayout) {

        // The decoration is inset by one inset on the left, three insets on top, and offsets on
        // the right and bottom (three at the bottom).
        mDecorationImage.setBounds(
            layout.padding.inset(),
            layout.padding.inset() * 3,
            width - layout.padding.offset(),
            height - layout.padding.offset() * 3
        )

        // Inset plus offset is removed from each side; width 1080, inset 20 and offset 30 leave
        // 980.
        val lines = layout.splitText(book.content, width - (layout.padding.run {
            inset() + offset()
        }) * 2f)

        // Clearing first makes each layout replace the earlier lines.
        textLines.clear()
        textLines.addAll(lines)
    }
}
