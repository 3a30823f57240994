/*
 * Rotates a view about its vertical axis while moving it along the camera's z axis, turning around
 * a given centre point. The constructor fixes the angle range, the centre and the direction.
 * initialize creates the Camera that applyTransformation uses on every frame, so frames can only
 * be drawn after initialize has run.
 */
package com.talrinor.wepay.widget.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class FlipAnimation extends Animation
{
	private final float centerX;
	private final float centerY;
	private Camera camera;
	private final float depth;
	private final float fromDegrees;
	private final boolean reverse;
	private final float toDegrees;

	public FlipAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, boolean reverse)
	{
		this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;
		this.centerX = centerX;
		this.centerY = centerY;
		// Fixed z travel of 310 units, scaled by the interpolated time in applyTransformation.
		this.depth = (31*10F);
		this.reverse = reverse;
	}

	@Override
	protected final void applyTransformation(float interpolatedTime, Transformation t)
	{
		// Linear interpolation between the two angles; for example, going from 0 to 90 at time 0.5
		// gives 45 degrees.
		float degrees = fromDegrees + (toDegrees-fromDegrees)*interpolatedTime;
		float centerX = this.centerX;
        float centerY = this.centerY;
        float depth = this.depth;
        Camera camera = this.camera;
        Matrix matrix = t.getMatrix();
        camera.save();
        // With reverse set, the view starts at the screen plane and moves away to full depth;
        // without it, the view starts at full depth and comes forward to 0.
        if(reverse)
        	camera.translate(0.0F, 0.0F, depth*interpolatedTime);
        else
        	camera.translate(0.0F, 0.0F, depth*(1.0F - interpolatedTime));
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        // save and restore keep the translation and rotation of one frame from adding up with
        // those of the next.
        camera.restore();
        // Moves the centre to the origin before the camera transform and back afterwards, so the
        // turn is about (centerX, centerY) and not the view's top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
	}
	
	@Override
	public final void initialize(int width, int height, int parentWidth, int parentHeight)
	{
		super.initialize(width, height, parentWidth, parentHeight);
		camera = new Camera();
	}
}
