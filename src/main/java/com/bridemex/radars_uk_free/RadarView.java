/*
 * Custom view that draws the radar display: a faint green wash, range circles, the visible radars
 * from RadarDatabase and, in one mode, the user arrow. onDraw passes the activity's current
 * location to drawRadars. drawRadars sorts the visible indexes by distance and rotates each
 * radar's offset by the user's bearing. It then places each radar either on a top-down disc
 * (representationSystem 0) or on a forward-looking perspective view (any other value). It reads
 * visibleCount and sortedIndexes as left by RadarDatabase.updateVisibleRadars, and it needs
 * loadIcons to have run so that icons and altIcons are filled.
 */
package com.bridemex.radars_uk_free;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.location.Location;
import android.util.Log;
import android.view.View;

class RadarView extends View {
	final RadaresActivity activity;
	
	public RadarView(RadaresActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	/**
	 * For example, 90 degrees gives about 1.5708 radians.
	 */
	double toRadians(float degrees)
	{
		return Math.PI * degrees / 180.0;
	}
	
	/**
	 * Bubble sort over sortedIndexes[0..visibleCount) that swaps neighbours when the left one is
	 * nearer, so nearer radars are drawn later and land on top. For example, distances 100 and 500
	 * become 500 and 100. distanceTo is computed twice per comparison.
	 */
	void sortByDistance(Location location)
	{
		int i,j;
		// ordenar de mayor a menor distancia
		RadarDatabase data = RadarDatabase.getInstance();
		int nearCount = data.visibleCount;
		for(i=0; i < nearCount-1; i++) {
			for(j=0; j < nearCount-1; j++) {
				int a = data.sortedIndexes[j];
				int b = data.sortedIndexes[j+1];
				RadarPoint ar = data.radars[a];
				RadarPoint br = data.radars[b];
				if(ar.distanceTo(location) < br.distanceTo(location)) {
					data.sortedIndexes[j] = b;
					data.sortedIndexes[j+1] = a;
				}
			}
		}		
	}
	
	public void drawRadars(Location userLoc, Canvas canvas)
	{
		// B- Dibujar círculos
		// C- Dibujar radares
		
	    int w = activity.mapView.getMeasuredWidth();
	    // The centre and radius come from the measured size of activity.mapView, not from this
	    // view.
	    int h = activity.mapView.getMeasuredHeight();
	    	    
	    Paint rangeCirclePaint = new Paint();
	    rangeCirclePaint.setARGB(0x20, 0, 0, 255);
	    rangeCirclePaint.setStyle(Paint.Style.FILL);

	    Paint haloPaint = new Paint();
	    haloPaint.setARGB(0x40, 0, 0xa8, 0xff);
	    haloPaint.setStyle(Paint.Style.FILL);

	    Paint linePaint = new Paint();
	    linePaint.setARGB(0x40, 0xff, 0xff, 0xff);
	    linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
	    linePaint.setStrokeWidth(16);
	    
	    RadarDatabase data = RadarDatabase.getInstance();
	    
		int cX = w  / 2;
		int cY = h  / 2;
		
		// radius is half the screen diagonal, so it reaches the corners. For example, 1080x1920
		// gives cX 540, cY 960 and a radius of about 1101.
		double radius = Math.sqrt(cX * cX + cY * cY);

		double radiusSquared = radius * radius;
		Log.d("ANCHO", ""+w);
		Log.d("ALTO", ""+h);
		
		RadarSettings settings = RadarSettings.getInstance(RadaresActivity.instance);
		// Dibujo circulos de alcance
		if(settings.representationSystem == 0) {
			// Four translucent filled circles are drawn largest first and overlap, so the shading
			// gets darker towards the centre in steps of radius/4.
			int step = ((int)radius)/4;
			for(int i=4; i > 0; i--) {			
				canvas.drawCircle(cX, cY, step * i, rangeCirclePaint);
			}
		} else {
			int step = ((int)radius)/4;
			// In this mode, eight circles centred at the bottom middle (cY*2) reach up to about
			// twice the radius.
			for(int i=8; i > 0; i--) {			
				canvas.drawCircle(cX, cY*2, step * i, rangeCirclePaint);
			}
		}

		
		// Dibujo radares
		if(userLoc != null) {
			float angle = userLoc.getBearing();
			
			sortByDistance(userLoc);
	
			int nearCount = data.visibleCount;			
			for(int i=0; i < nearCount; i++) {
				// Dibujar cada radar visible
				int index = data.sortedIndexes[i];			
				RadarPoint radar = data.radars[index];
	
				// Transformar coordenadas WGS84 a virtual
				double ang = toRadians(((int)angle));
				double cosa = Math.cos(ang);
				double sena = Math.sin(ang);
				
				// coordenadas absolutas con origen en el centro de la pantalla
				double x = radar.longitude - userLoc.getLongitude();
				double y = radar.latitude - userLoc.getLatitude();
				// multiplicacion por matriz de transformacion
				double vx = x * cosa - y * sena;
				double vy = x * sena + y * cosa;
								
				// tomo un punto que sale del origen (0,0) con la misma dirección
				// para calcular la dirección del punto. ya que los puntos que 
				// estén lejos tendrán la misma dirección pero su longitud estará comprimida
	
				double m = Math.sqrt(vx*vx + vy*vy);
	
				// Dividing by the length keeps only the direction. A radar at exactly the user's
				// coordinates gives m 0 and NaN values here.
				vx /= m;
				vy /= m;

				m = radar.distanceTo(userLoc);
				// escala: 3000 metros equivalen al radio de la pantalla
				double sx = vx * m / 3000.0 * radius;
				// With this scale, a radar 1500 m away is drawn half a radius from the centre.
				double sy = vy * m / 3000.0 * radius;

				if(settings.representationSystem == 0) {
					// Radars whose scaled offset goes past the radius, meaning more than 3000 m
					// away, are skipped.
					if( (sx*sx + sy*sy) <= radiusSquared) {
	
						int screenX = (int) (cX + sx);
						// Screen y grows downward, so sy is subtracted.
						int screenY = (int) (cY - sy);
						int alpha;
						
						int halfIconWidth = RadarDatabase.getInstance().icons[radar.getIconIndex()].getWidth()/2;
						int halfIconHeight = RadarDatabase.getInstance().icons[radar.getIconIndex()].getHeight()/2;
		
						// Only the radar at the activity's nearestIndex gets the line from the
						// centre, the halo and the distance label.
						if(index == activity.nearestIndex) {
							// señal
							canvas.drawLine(cX, cY, screenX, screenY, linePaint);
							
							canvas.drawCircle(screenX, screenY, halfIconWidth*2, haloPaint);
							
							Paint paint = new Paint();
							paint.setARGB(0xff, 0xff, 0xff, 0xff);
							paint.setTextAlign(Paint.Align.CENTER);
							paint.setTextSize(30);
							
							// Metres are multiplied by 1.0936... to give yards before formatting;
							// for example, 100 m gives about 109.4.
							canvas.drawText(activity.formatDistance(1.0936132669448853 * m), screenX, screenY+halfIconHeight+30, paint);
						}
						// Radars with enabled false are drawn at alpha 0x40 instead of fully
						// opaque.
						if(radar.enabled) alpha = 255;
						else alpha = 0x40;
						
						Paint paintAlpha = new Paint();
						paintAlpha.setAlpha(alpha);
						// radares
						canvas.drawBitmap(RadarDatabase.getInstance().icons[radar.getIconIndex()], 
								screenX-halfIconWidth, screenY-halfIconHeight, paintAlpha);
						
					}
				} else {
					// Perspective mode shows only radars ahead of the user (vy > 0) and closer
					// than 5000 m.
					if(vy > 0 && (m<5000)) {
						double mag = m / 5000.0;
						// The scale shrinks with distance and never goes below 0.2. For example,
						// 1000 m gives 0.8*0.8 = 0.64, while 4500 m gives 0.08, which is raised to
						// 0.2.
						double scale = 0.8 * (1-mag);
						if(scale < 0.2) scale = 0.2;

						Bitmap bmp = RadarDatabase.getInstance().altIcons[radar.getIconIndex()];
						int bw = bmp.getWidth();
						int bh = bmp.getHeight();
						int sw = (int) (bw * scale) / 2;
						int sh = (int) (bh * scale) / 2;
						// Dividing by vy spreads radars sideways by their angle from the heading.
						// The y position rises above the centre by up to a third of the canvas
						// height at 5000 m, so 2500 m sits a sixth of the height above the centre.
						int screenX = (int) (vx * (canvas.getWidth()/3) / vy + cX);
						int screenY = (int) (cY - (canvas.getHeight()/3) * m / 5000.0);

						Paint paintAlpha = new Paint();
						// Alpha follows the scale, so farther radars are fainter; a scale of 0.64
						// gives alpha 163.
						paintAlpha.setAlpha((int) (255*scale));
						canvas.drawBitmap(bmp, 
								null, new Rect(screenX-sw,screenY-sh,screenX+sw,screenY+sh), paintAlpha);
						
						Paint paint = new Paint();
						paint.setARGB(0xff, 0xff, 0xff, 0xff);
						
						paint.setTextAlign(Paint.Align.CENTER);
						// A scale of 0.64 gives a text size of 32.
						int size = (int) (50 * scale);
						paint.setTextSize(size);
						canvas.drawText(activity.formatDistance(m * 1.0936132669448853), screenX, screenY+sh+size, paint);
					}
				}
			}
		}
		
		// user
		if(settings.representationSystem == 0) {
			// The user arrow is drawn last, over the radars, and only in top-down mode.
			canvas.drawBitmap(activity.userArrow, cX-activity.userArrow.getWidth()/2, 
													cY-activity.userArrow.getHeight()/2, null);
		}
	}
	
	@Override
    protected void onDraw(Canvas canvas) {
		
		super.onDraw(canvas);
	    Paint paintGreen = new Paint();
	    paintGreen.setStyle(Paint.Style.FILL);
	    paintGreen.setARGB(0x08, 0, 0xff, 0);
	    // A translucent green wash covers the whole view before drawRadars runs.
	    canvas.drawRect(0, 0, getWidth(), getHeight(), paintGreen);

	    // If currentLocation is null, the range circles are still drawn but no radars are.
	    drawRadars(activity.currentLocation, canvas);
	}
	

}
