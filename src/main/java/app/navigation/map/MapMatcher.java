/*
 * Snaps a position onto a tour by projecting it onto every edge, keeping only candidates close to
 * the nearest one found, and ranking them by raw distance or, when a previous match exists, by
 * distance plus a penalty for moving along the track. Projection is planar on raw latitude and
 * longitude differences, while candidate distances come from TrackPoint.distanceTo.
 */
package app.navigation.map;

import de.belsanex.navigation.beans.MatchedLocation;
import de.belsanex.navigation.beans.NavigationEdge;
import de.belsanex.navigation.beans.NavigationTour;
import de.belsanex.navigation.beans.TrackPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class MapMatcher
{
    private static double square(double value) { return value * value; }

    private static double distanceBetween(final TrackPoint locationA, final TrackPoint locationB) {
        return locationA.distanceTo(locationB);
    }

    /**
     * Squared planar length of the segment in degrees; zero marks an edge whose endpoints
     * coincide.
     */
    private static double squaredDeltaSum(final TrackPoint locationA, final TrackPoint locationB) {
        return square(locationA.getLon() - locationB.getLon()) + square(locationA.getLat() - locationB.getLat());
    }

    /**
     * Matches a position onto the nearest point of the tour's edges.
     *
     * @param gpsLocation         position to match
     * @param tour                tour whose edges are searched
     * @param lastMatchedLocation previous match, used to prefer candidates near it along the track
     * @return the best candidate, or null if tour, edges or position are missing
     */
    public static MatchedLocation matchToTour(final TrackPoint gpsLocation, final NavigationTour tour,
                                              final MatchedLocation lastMatchedLocation) {
        if(tour == null) return null;
        if(tour.tourEdgeArray == null || tour.tourEdgeArray.size() == 0) return null;
        if(gpsLocation == null) return null;

        final List<MatchedLocation> candidateList = new ArrayList<>();

        // maxDistance is the acceptance threshold and minDistance the closest candidate so far;
        // both tighten as closer candidates appear.
        double maxDistance = Double.MAX_VALUE;
        double minDistance = Double.MAX_VALUE;
        for(int i = 0; i < tour.tourEdgeArray.size(); ++i) {
            final NavigationEdge edge = tour.tourEdgeArray.get(i);
            final TrackPoint locationA = edge.locationA;
            final TrackPoint locationB = edge.locationB;

            final double deltaSum = squaredDeltaSum(locationA, locationB);

            MatchedLocation candidate;
            // A zero-length edge cannot be projected onto, so its single point becomes the
            // candidate, indexed as a tour location rather than an edge.
            if(deltaSum == 0) {
                candidate = new MatchedLocation();
                candidate.location = locationA;
                candidate.distance = distanceBetween(gpsLocation, locationA);
                candidate.tourLocationIndex = i;
                candidate.tourEdgeIndex = -1;
            } else {
                // relative position of the projection onto the edge (0 = A, 1 = B)
                final double scalar = ((gpsLocation.getLon() - locationA.getLon()) * (locationB.getLon() -
                        locationA.getLon()) + (gpsLocation.getLat() - locationA.getLat()) *
                        (locationB.getLat() - locationA.getLat())) / deltaSum;
                // The projection falls before A, so A itself is the nearest point of this edge.
                if(scalar < 0) {
                    candidate = new MatchedLocation();
                    candidate.location = locationA;
                    candidate.distance = distanceBetween(gpsLocation, locationA);
                    candidate.tourLocationIndex = i;
                    candidate.tourEdgeIndex = -1;
                } else if(scalar > 1) {
                    // Past B, only the last edge offers B as a candidate, at location index i + 1;
                    // for every other edge the point is left out.
                    if(i == tour.tourEdgeArray.size() - 1) {
                        candidate = new MatchedLocation();
                        candidate.location = locationB;
                        candidate.distance = distanceBetween(gpsLocation, locationB);
                        candidate.tourLocationIndex = i + 1;
                        candidate.tourEdgeIndex = -1;
                    } else candidate = null;
                } else {
                    // Inside the edge the candidate is the interpolated point, indexed by edge
                    // rather than by location; for example scalar 0.25 lies a quarter of the way
                    // from A to B.
                    candidate = new MatchedLocation();
                    candidate.location = new TrackPoint(
                            locationA.getLat() + scalar * (locationB.getLat() - locationA.getLat()),
                            locationA.getLon() + scalar * (locationB.getLon() - locationA.getLon())
                    );
                    candidate.distance = distanceBetween(gpsLocation, candidate.location);
                    candidate.tourLocationIndex = -1;
                    candidate.tourEdgeIndex = i;
                }
            }

            // The negated test also rejects a NaN distance.
            if(candidate == null || !(candidate.distance <= maxDistance)) continue;
            candidateList.add(candidate);

            if(candidate.distance < minDistance) {
                // The new threshold is 50 when the closest distance is under 50, otherwise 50 plus
                // that distance; for example 30 gives 50 and 120 gives 170.
                double maxAcceptableDistance = 50.0;
                if(candidate.distance >= 50.0)
                    maxAcceptableDistance += candidate.distance;
                maxDistance = maxAcceptableDistance;
                minDistance = candidate.distance;

                // Earlier candidates beyond the tightened threshold are dropped; the one just
                // added always stays because its distance lies within it.
                for(final Iterator<MatchedLocation> it = candidateList.iterator(); it.hasNext(); ) {
                    if(it.next().distance > maxDistance) it.remove();
                }
            }
        }

        Comparator<MatchedLocation> comparator = null;
        if(lastMatchedLocation == null) {
            comparator = new Comparator<MatchedLocation>() {
                @Override
                public int compare(MatchedLocation mLocationA, MatchedLocation mLocationB) {
                    return Double.compare(mLocationA.distance, mLocationB.distance);
                }
            };
        } else {
            // The previous match's remaining track distance is the reference for judging how far
            // each candidate moves along the tour.
            final double lastRemainingDistance = tour.remainingDistanceOnTrack(lastMatchedLocation);

            for(int i = 0; i < candidateList.size(); ++i) {
                final MatchedLocation candidate = candidateList.get(i);
                final double remainingDistance = tour.remainingDistanceOnTrack(candidate);

                // Forward movement, which shrinks the remaining distance, costs 0.3 per unit and
                // backward movement 0.5, so forward candidates are preferred; with reference 1000
                // and distance 10, remaining 900 scores 40 and remaining 1100 scores 60.
                if(remainingDistance < lastRemainingDistance)
                    candidate.vagueness = candidate.distance + (lastRemainingDistance - remainingDistance) *
                        0.3;
                else candidate.vagueness = candidate.distance + (remainingDistance - lastRemainingDistance) *
                        0.5;
            }

            comparator = new Comparator<MatchedLocation>() {
                @Override
                public int compare(MatchedLocation mLocationA, MatchedLocation mLocationB) {
                    return Double.compare(mLocationA.vagueness, mLocationB.vagueness);
                }
            };
        }

        // Collections.sort is stable, so equal scores keep the edge order in which candidates were
        // found.
        Collections.sort(candidateList, comparator);
        return candidateList.get(0);
    }
}
