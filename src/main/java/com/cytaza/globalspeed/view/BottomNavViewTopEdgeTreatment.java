/*
 * Material edge treatment for a bar's top edge. Without a button it draws a straight line. With a
 * fab diameter set, the line dips into a semicircular cradle joined by two small corner arcs.
 * Callers set the diameter and offset; the shape then calls getEdgePath when it draws.
 */
package com.cytaza.globalspeed.view;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

/**
 * A top edge with a round cradle for a floating button of fabDiameter, fabMargin around it,
 * centred on the edge plus horizontalOffset.
 */
public class BottomNavViewTopEdgeTreatment extends EdgeTreatment {

    private final float fabMargin;
    private final float roundedCornerRadius;
    private final float cradleVerticalOffset;
    private float horizontalOffset;
    private float fabDiameter;

    public BottomNavViewTopEdgeTreatment(float fabMargin, float roundedCornerRadius, float cradleVerticalOffset) {
        this.fabMargin = fabMargin;
        this.roundedCornerRadius = roundedCornerRadius;
        this.cradleVerticalOffset = cradleVerticalOffset;
    }

    public void setHorizontalOffset(float horizontalOffset) {
        this.horizontalOffset = horizontalOffset;
    }

    public void setFabDiameter(float fabDiameter) {
        this.fabDiameter = fabDiameter;
    }

    @Override
    public void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
        // A diameter of 0 means there is no button, so the edge is flat.
        if (fabDiameter == 0) {
            shapePath.lineTo(length, 0);
            return;
        }
        // interpolation scales the cradle from 0 (flat) to 1 (full). Diameter 56, margin 4 and
        // interpolation 1 give a radius of 32.
        float radius = (fabDiameter / 2f + fabMargin) * interpolation;
        float middle = center + horizontalOffset;
        float depth = cradleVerticalOffset * interpolation;
        // The straight run stops one corner radius before the cradle, where the left corner arc
        // begins.
        shapePath.lineTo(middle - radius - roundedCornerRadius, 0);
        // The corner arc starts at 270° and sweeps 90°, bending the flat line down into the
        // cradle's left lip.
        shapePath.addArc(middle - radius - 2 * roundedCornerRadius, 0, middle - radius, 2 * roundedCornerRadius, 270, 90);
        // Half circle starting at 180° and sweeping -180°, so it passes through the bottom point;
        // depth pushes its centre down.
        shapePath.addArc(middle - radius, -radius + depth, middle + radius, radius + depth, 180, -180);
        // Mirror of the left corner arc, bringing the path back up to the flat edge.
        shapePath.addArc(middle + radius, 0, middle + radius + 2 * roundedCornerRadius, 2 * roundedCornerRadius, 180, 90);
        shapePath.lineTo(length, 0);
    }
}
