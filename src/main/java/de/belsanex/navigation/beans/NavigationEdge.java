/*
 * One leg of a tour between two track points, with the initial bearing from A to B fixed at
 * construction.
 */
package de.belsanex.navigation.beans;

import java.io.Serializable;

public class NavigationEdge implements Serializable {

    private static final long serialVersionUID = 1L;
    public final TrackPoint   locationA;
    public final TrackPoint   locationB;
    public final double direction;

    public NavigationEdge( TrackPoint A, TrackPoint B ) {
        this.locationA = A;
        this.locationB = B;

        // The bearing is in degrees within [0, 360), so A must not be null.
        this.direction = A.bearingTo( B );
    }

    @Override
    public String toString() {
        return "LocationA: (" + this.locationA.toString() + "), LocationB: (" + this.locationB.toString() + ")  direction: " + this.direction;
    }

}
