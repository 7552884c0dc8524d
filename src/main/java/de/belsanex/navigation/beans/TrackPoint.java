/*
 * A latitude/longitude point in degrees that can be passed on through Java serialization or an
 * Android Parcel. It computes the initial great-circle bearing and the haversine distance to
 * another point on a sphere of radius 6371 km. A point made with the empty constructor lies at 0,
 * 0.
 */
package de.belsanex.navigation.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TrackPoint implements Serializable, Parcelable {

    /**
     * Android finds this static CREATOR field by name to rebuild points from a Parcel through the
     * private constructor.
     */
    public static final Creator<TrackPoint> CREATOR             = new Creator<TrackPoint>() {
                                                                    @Override
                                                                    public TrackPoint createFromParcel( Parcel in ) {
                                                                        return new TrackPoint( in );
                                                                    }

                                                                    @Override
                                                                    public TrackPoint[] newArray( int size ) {
                                                                        return new TrackPoint[size];
                                                                    }
                                                                };
    private static final double             EARTHS_RADIUS_IN_KM = 6371;

    private double                          lat;
    private double                          lon;

    public TrackPoint() {
        super();
    }

    public TrackPoint( double lat, double lon ) {
        super();

        this.lat = lat;
        this.lon = lon;
    }

    /**
     * Parcelable Constructor
     */
    private TrackPoint( Parcel in ) {
        // Fields are read in the same order writeToParcel writes them, latitude first; a different
        // order would swap the coordinates.
        this.lat = in.readDouble();
        this.lon = in.readDouble();
    }

    /**
     * Initial bearing along the great circle, measured clockwise from north; along the equator
     * towards the east, x is 0 and y is positive, so it returns 90.
     */
    public double bearingTo( TrackPoint other ) {
        final double latA = Math.toRadians( this.lat );
        final double latB = Math.toRadians( other.getLat() );

        final double delta = Math.toRadians( other.getLon() - this.lon );
        final double y = Math.sin( delta ) * Math.cos( latB );
        final double x = (Math.cos( latA ) * Math.sin( latB )) - (Math.sin( latA ) * Math.cos( latB ) * Math.cos( delta ));

        final double atan2 = Math.atan2( y, x );

        // atan2 gives -180 to 180 degrees; adding 360 and taking the remainder maps it into [0,
        // 360), so -90 becomes 270.
        return (Math.toDegrees( atan2 ) + 360) % 360;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Berechnet die Distanz zwischen 2 Wegpunkten in Meter
     * mit der Haversine Distance.
     *
     * @param other TrackPoint Koordinaten.
     * @return Distanz in Meter
     */
    public double distanceTo( TrackPoint other ) {
        // Both differences are already halved, as the haversine terms need.
        final double dLat = Math.toRadians( other.getLat() - this.lat ) / 2;
        final double dLon = Math.toRadians( other.getLon() - this.lon ) / 2;

        final double a = (Math.sin( dLat ) * Math.sin( dLat )) + (Math.cos( Math.toRadians( this.lat ) ) * Math.cos( Math.toRadians( other.getLat() ) )
                                                                  * Math.sin( dLon ) * Math.sin( dLon ));
        // c is the central angle in radians between the points.
        final double c = 2 * Math.atan2( Math.sqrt( a ), Math.sqrt( 1 - a ) );
        // One degree of latitude gives about 111195 m here, from 6371000 times π/180.
        final double dist = c * (EARTHS_RADIUS_IN_KM * 1000); // Meter
        return dist;
    }

    public double getLat() {
        return this.lat;
    }

    public double getLon() {
        return this.lon;
    }

    @Override
    public String toString() {
        // Latitude first, then longitude, joined by a comma.
        return "" + this.lat + "," + this.lon;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        // The order must match the Parcel constructor, which reads latitude first.
        dest.writeDouble( this.lat );
        dest.writeDouble( this.lon );

    }

}
