/*
 * Holds one position matched onto a tour, with its edge and point indices, its distance and a
 * vagueness value; a negative point index marks a match on an edge.
 */
package de.belsanex.navigation.beans;

import java.io.Serializable;

public class MatchedLocation implements Serializable {

    private static final long serialVersionUID = 2L;
    public TrackPoint location;
    public int        tourEdgeIndex;
    public int        tourLocationIndex;
    public double     distance;
    public double     vagueness;

    public MatchedLocation() {
    }

    public boolean isTourLocation() {
        return this.tourLocationIndex >= 0;
    }

}
