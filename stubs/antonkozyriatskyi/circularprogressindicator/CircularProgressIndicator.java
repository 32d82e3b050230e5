// Stand-in for CircularProgressIndicator (com.github.antonKozyriatskyi:CircularProgressIndicator,
// not served here): a ring with the text its ProgressTextAdapter gives for the current progress.
package antonkozyriatskyi.circularprogressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressIndicator extends View {

    /** Turns the progress into the text shown in the middle of the ring. */
    public interface ProgressTextAdapter {
        String formatText(double progress);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ProgressTextAdapter textAdapter;

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setProgressTextAdapter(ProgressTextAdapter adapter) {
        textAdapter = adapter;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) - paint.getStrokeWidth();
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setStyle(Paint.Style.FILL);
        // This stub always formats progress 0 and draws only the full ring, unlike the library,
        // which draws an arc for the current progress.
        if (textAdapter != null) canvas.drawText(textAdapter.formatText(0), cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
