/*
 * Markdown dimensions in which only the alert dimensions vary; every other dimension is a fixed
 * constant that equals, hashCode and toString write out directly.
 */
package unnamed;

public final class MarkdownDimens {
    public final AlertDimens alert;

    public MarkdownDimens(AlertDimens alert) {
        this.alert = alert;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MarkdownDimens) {
                MarkdownDimens defaultMarkdownDimens = (MarkdownDimens) obj;
                // Each FloatValue.same call compares a constant with itself, so equality of two
                // instances comes down to comparing their alert fields.
                if (FloatValue.same(1.0f, 1.0f) && FloatValue.same(8.0f, 8.0f) && FloatValue.same(2.0f, 2.0f) && FloatValue.same(Float.NaN, Float.NaN) && FloatValue.same(160.0f, 160.0f) && FloatValue.same(16.0f, 16.0f) && FloatValue.same(8.0f, 8.0f) && this.alert.equals(defaultMarkdownDimens.alert)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The constants are hashed in field order with a multiplier of 31 and the alert's hash is
        // added last, so instances with equal alerts hash alike.
        return this.alert.hashCode() + FormatSupport.hashStep(8.0f, FormatSupport.hashStep(16.0f, FormatSupport.hashStep(160.0f, FormatSupport.hashStep(Float.NaN, FormatSupport.hashStep(2.0f, FormatSupport.hashStep(8.0f, Float.hashCode(1.0f) * 31, 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        String dividerThickness = FloatValue.format(1.0f);
        String codeBackgroundCornerSize = FloatValue.format(8.0f);
        String blockQuoteThickness = FloatValue.format(2.0f);
        String tableMaxWidth = FloatValue.format(Float.NaN);
        String tableCellWidth = FloatValue.format(160.0f);
        String tableCellPadding = FloatValue.format(16.0f);
        String tableCornerSize = FloatValue.format(8.0f);
        // The text labels the value DefaultMarkdownDimens, whatever the Java class is named.
        StringBuilder builder = FormatSupport.startBuilder("DefaultMarkdownDimens(dividerThickness=", dividerThickness, ", codeBackgroundCornerSize=", codeBackgroundCornerSize, ", blockQuoteThickness=");
        FormatSupport.appendAll(builder, blockQuoteThickness, ", tableMaxWidth=", tableMaxWidth, ", tableCellWidth=");
        FormatSupport.appendAll(builder, tableCellWidth, ", tableCellPadding=", tableCellPadding, ", tableCornerSize=");
        builder.append(tableCornerSize);
        builder.append(", alert=");
        builder.append(this.alert);
        builder.append(")");
        return builder.toString();
    }
}
