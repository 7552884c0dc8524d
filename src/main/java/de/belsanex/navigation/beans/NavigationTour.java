/*
 * Models a route as an ordered list of track points and derives three lists from it when it is
 * built: the edges between consecutive points, each edge's length in metres, and one turn command
 * per point. calculateOrientationForLocation stores a raw position and its match on the tour, and
 * the query methods then read that match to give bearings, distances and the next turn. Most
 * queries dereference the stored match without a null check, so calculateOrientationForLocation
 * has to run before them.
 */
package de.belsanex.navigation.beans;

import app.navigation.map.MapMatcher;
import app.navigation.model.TurnDirection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NavigationTour implements Serializable {

    private static final long              serialVersionUID       = 1L;

    /**
     * Null until the first calculateOrientationForLocation call; each later call replaces it.
     */
    private MatchedLocation                matchedLocation;
    /**
     * Raw, unmatched position from the last call, used by bearingToTrackWithHeading and
     * distanceToCommand.
     */
    private TrackPoint                     location;

    public final String               tourTitle;
    public final List< Double >           tourDistanceArray;
    public final List< NavigationCommand> tourCommandArray;
    public final List< NavigationEdge>    tourEdgeArray;
    public final List<TrackPoint>         tourLocationArray;

    public NavigationTour( String tourTitle, List<TrackPoint> locationArray ) {
        this.tourTitle = tourTitle;
        this.tourLocationArray = locationArray;

        // Edges must be built first, because the distance and command lists are both computed from
        // tourEdgeArray.
        this.tourEdgeArray     = createTourEdgeArray();
        this.tourDistanceArray = createTourDistanceArray();
        this.tourCommandArray  = createTourCommandArray();
    }

    /**
     * Reads a "coordinates" array of [longitude, latitude] pairs, so index 1 becomes the latitude;
     * org.json throws if the key is missing or an entry is not an array.
     */
    public static ArrayList<TrackPoint> tourLocationArrayFromJson( String json_ ) throws Exception {
        final JSONObject json = new JSONObject( json_ );

        final JSONArray nodes = json.getJSONArray( "coordinates" );

        final ArrayList<TrackPoint> tourCoord = new ArrayList<TrackPoint>( nodes.length() );

        for (int i = 0; i < nodes.length(); i++) {
            final JSONArray node = nodes.getJSONArray( i );
            tourCoord.add( new TrackPoint( node.getDouble( 1 ), node.getDouble( 0 ) ) );
        }
        return tourCoord;
    }

    public void calculateOrientationForLocation( TrackPoint location ) {
        this.location = location;
        // The previous match is passed to MapMatcher together with the new position, and the
        // result replaces it.
        this.matchedLocation = MapMatcher.matchToTour( location, this, this.matchedLocation );
    }

    public double distanceFromTrack() {
        final MatchedLocation loc = this.matchedLocation();
        // Returns 0 before any match has been made.
        return (loc != null) ? loc.distance : 0.0;
    }

    public double bearingToWaypointWithHeading( double heading ) {

        // On a tour point whose following point is the last one or beyond, there is no further
        // waypoint: with 5 points, index 3 gives 3 + 1 >= 4 and returns 0.
        if (this.matchedLocation().isTourLocation() && ((this.matchedLocation().tourLocationIndex + 1) >= (this.tourLocationArray.size() - 1))) {
            return 0.0;
        }

        // At a tour point the target is the next point; on an edge it is that edge's end point.
        final TrackPoint destination = (this.matchedLocation().isTourLocation())
                                           ? this.tourLocationArray.get( this.matchedLocation().tourLocationIndex + 1 )
                                           : this.tourEdgeArray.get( this.matchedLocation().tourEdgeIndex ).locationB;

        return createAzimuthBetweenHeadings( this.matchedLocation().location.bearingTo( destination ), heading );
    }

    public double bearingToTrackWithHeading( double heading ) {
        // Bearing from the raw position to its matched point, made relative to the heading; 0 when
        // nothing is matched yet.
        return (this.matchedLocation() != null) ? createAzimuthBetweenHeadings( this.location.bearingTo( this.matchedLocation().location ), heading ) : 0.0;
    }

    public ArrayList<TrackPoint> getTourFrom( MatchedLocation location ) {
        int startPos = location.tourLocationIndex;
        // Edge i starts at point i, so an edge index also serves as the starting point index.
        if (startPos < 0) {
            startPos = location.tourEdgeIndex;
        }
        final int endPos = this.tourLocationArray.size() - 1;

        // Copies the points from the start through the last one: with 5 points and edge index 2 it
        // returns points 2, 3 and 4; an index out of range gives null.
        return (ArrayList<TrackPoint>) ((startPos >= 0) && (startPos <= endPos) ? new ArrayList<TrackPoint>( this.tourLocationArray.subList( startPos,
                                                                                                                                               endPos + 1 ) ) : null);
    }

    public MatchedLocation matchedLocation() {
        return this.matchedLocation;
    }

    public NavigationCommand nextNavigationCommand() {
        final int startPos = this.matchedLocation().isTourLocation() ? this.matchedLocation().tourLocationIndex : this.matchedLocation().tourEdgeIndex;

        // Command list indices equal tour point indices, since the list holds one command per
        // point.
        final NavigationCommand currentCommand = this.tourCommandArray.get( startPos );
        NavigationCommand returnCommand = (currentCommand == null) ? new NavigationCommand() : currentCommand;

        // Scans forward past StraightAhead entries and stops at the first turn that differs from
        // the current command or repeats a full left or right turn; a repeated half turn is
        // skipped.
        for (int i = startPos + 1; i < this.tourCommandArray.size(); i++) {
            final NavigationCommand nextCommand = this.tourCommandArray.get( i );
            // Each visited command is kept, so a scan that never breaks returns the last entry,
            // DestinationReached; with [StraightAhead, StraightAhead, TurnLeft, StraightAhead,
            // DestinationReached] from 0 it returns TurnLeft at index 2.
            returnCommand = nextCommand;
            if (nextCommand.command != TurnDirection.StraightAhead) {
                // zweimal rechts abbiegen
                if (currentCommand.command == TurnDirection.TurnRight && nextCommand.command == TurnDirection.TurnRight) {
                    returnCommand = nextCommand;
                    break;
                }
                // zweimal links abbiegen
                if (currentCommand.command == TurnDirection.TurnLeft && nextCommand.command == TurnDirection.TurnLeft) {
                    returnCommand = nextCommand;
                    break;
                }

                // nur bei wechselnder Richtung abbiegen
                if (nextCommand.command != currentCommand.command) {
                    returnCommand = nextCommand;
                    break;
                }
            }
        }

        // When startPos is the last index the loop does not run and the current command is
        // returned.
        return returnCommand;
    }

    /**
     * Die Distanz von der gematchten Position zum nächsten Zwischenwegpunkt auf der Tour.
     *
     * @return Die Distanz in Metern
     */
    public double distanceToWaypointFromEdge() {
        // A negative point index also passes this test, so matches on an edge are measured to the
        // end of the edge at tourEdgeIndex.
        return (this.matchedLocation().tourLocationIndex < (this.tourLocationArray.size() - 1))
                   ? this.tourEdgeArray.get( this.matchedLocation().tourEdgeIndex ).locationB.distanceTo( this.matchedLocation().location )
                   : 0.0;
    }

    /**
     * Die Distanz von der gematchten Position zum nächsten Zwischenwegpunkt auf der Tour.
     *
     * @return Die Distanz in Metern
     */
    public double distanceToWaypointFromLocation() {
        // Measures to the point after tourLocationIndex; at the last point or beyond it gives 0.
        return (this.matchedLocation().tourLocationIndex < (this.tourLocationArray.size() - 1))
                   ? this.tourLocationArray.get( this.matchedLocation().tourLocationIndex + 1 ).distanceTo( this.matchedLocation().location )
                   : 0.0;
    }

    public double distanceToCommand( NavigationCommand cmd ) {

        final int startWPIndex = this.matchedLocation().isTourLocation() ? this.matchedLocation().tourLocationIndex : this.matchedLocation().tourEdgeIndex;
        double distance = 0;

        // Distance to the next tour point first, then the lengths of the whole edges up to the
        // command's point.
        int startPos = startWPIndex + 1;
        if (startPos < this.tourLocationArray.size()) {
            distance = this.tourLocationArray.get( startPos ).distanceTo( this.matchedLocation().location );
        }
        else {
            // Past the end there is no next point, so the raw position's distance to the last
            // point is used instead.
            distance = this.tourLocationArray.get( this.tourLocationArray.size() - 1 ).distanceTo( this.location );
        }

        // Edge i runs from point i to point i + 1: matched on edge 1 with the command at point 4,
        // this adds edges 2 and 3 to the distance to point 2; a command at or before startPos adds
        // nothing.
        for (int i = startPos; i < cmd.tourLocationIndex; i++) {
            distance = distance + this.tourDistanceArray.get( i );
        }
        return distance;
    }

    public double remainingDistanceOnTrack( MatchedLocation location ) {
        if (location.isTourLocation()) {
            return this.remainingDistanceFromLocation( location );
        }
        else
            return this.remainingDistanceFromEdge( location );
    }

    /**
     * Signed turn angle in degrees within [-180, 180], positive for a right turn, computed on raw
     * coordinate differences without scaling for latitude.
     */
    private double angleBetweenEdges( NavigationEdge A, NavigationEdge B ) {

        // Latitude as x and longitude as y make atan2 measure clockwise from north: north gives 0,
        // east gives +90.
        double x1 = A.locationB.getLat() - A.locationA.getLat();
        double y1 = A.locationB.getLon() - A.locationA.getLon();

        double x2 = B.locationB.getLat() - B.locationA.getLat();
        double y2 = B.locationB.getLon() - B.locationA.getLon();

        double angle1 = Math.atan2( y1, x1 );
        double angle2 = Math.atan2( y2, x2 );

        // Brings the difference into range: 170 followed by -170 gives -340, corrected to +20, a
        // slight right turn.
        double ang = angle2 - angle1;
        if (ang > Math.PI)
            ang -= 2 * Math.PI;
        else if (ang < -Math.PI)
            ang += 2 * Math.PI;
        ang = ang * (180 / Math.PI); // grad

        return ang;
    }

    /**
     * Erzeugt ein Array von Navigationskommandos.
     */
    private List<NavigationCommand> createTourCommandArray() {
        final List<NavigationCommand> commands = new ArrayList<NavigationCommand>( this.tourEdgeArray.size() );

        // Index 0 has no incoming edge, so the start is always StraightAhead.
        final NavigationCommand startCommand = new NavigationCommand();
        startCommand.command = TurnDirection.StraightAhead;
        startCommand.tourLocationIndex = 0;
        commands.add( startCommand );

        for (int i = 1; i < this.tourEdgeArray.size(); i++) {
            // The command at point i comes from the turn between the edge arriving there (i - 1)
            // and the edge leaving it (i).
            double ang = this.angleBetweenEdges( this.tourEdgeArray.get( i - 1 ), this.tourEdgeArray.get( i ) );

            // Above 60 degrees is a full right turn and above 30 a half right turn; the negative
            // thresholds mirror this on the left, and anything within ±30 is straight ahead, so 45
            // yields TurnRightHalf.
            final NavigationCommand cmd = new NavigationCommand();
            cmd.tourLocationIndex = i;

            // jetzt die einzelnen Faelle prüfen und per enum spezifizieren
            if (ang > 60.0) {
                cmd.command = TurnDirection.TurnRight;
            }
            else if (ang > 30.0) {
                cmd.command = TurnDirection.TurnRightHalf;
            }
            else if (ang < -60.0) {
                cmd.command = TurnDirection.TurnLeft;
            }
            else if (ang < -30.0) {
                cmd.command = TurnDirection.TurnLeftHalf;
            }
            else {
                cmd.command = TurnDirection.StraightAhead;
            }

            commands.add( cmd );
        }

        // The closing command sits on the last point, so a tour of n points (n >= 2) gets n
        // commands, one per point index.
        final NavigationCommand endCommand = new NavigationCommand();
        endCommand.command = TurnDirection.DestinationReached;
        endCommand.tourLocationIndex = this.tourLocationArray.size() - 1;
        commands.add( endCommand );

        return commands;
    }

    private List<Double> createTourDistanceArray() {
        final List<Double> distances = new ArrayList<Double>();
        for (final NavigationEdge edge : this.tourEdgeArray) {
            // Entry i is the length of edge i in metres, so this list runs parallel to
            // tourEdgeArray.
            distances.add( edge.locationA.distanceTo( edge.locationB ) );
        }
        return distances;
    }

    private List< NavigationEdge> createTourEdgeArray() {
        // A null or empty point list gives no edges; a single point also gives none, because the
        // loop below does not run.
        if ((this.tourLocationArray == null) || (this.tourLocationArray.size() < 1)) {
            return new ArrayList<NavigationEdge>();
        }
        final List< NavigationEdge> edges = new ArrayList< NavigationEdge>( this.tourLocationArray.size() - 1 );
        for (int i = 0; i < (this.tourLocationArray.size() - 1); i++) {
            final TrackPoint A = this.tourLocationArray.get( i );
            final TrackPoint B = this.tourLocationArray.get( i + 1 );
            edges.add( new NavigationEdge( A, B ) );
        }
        return edges;
    }

    private double remainingDistanceFromEdge( MatchedLocation location ) {
        // The rest of the current edge plus every later edge: with edges of 100, 200 and 300 m, 40
        // m before the end of edge 0 gives 540.
        double remainingDistance = this.tourEdgeArray.get( location.tourEdgeIndex ).locationB.distanceTo( location.location );
        for (int i = location.tourEdgeIndex + 1; i < this.tourDistanceArray.size(); i++) {
            remainingDistance = remainingDistance + this.tourDistanceArray.get( i );
        }

        return remainingDistance;

    }

    private double remainingDistanceFromLocation( MatchedLocation location ) {
        double remainingDistance = 0.0;
        // Sums from the edge leaving the matched point: with edges of 100, 200 and 300 m, point 1
        // gives 500.
        for (int i = location.tourLocationIndex; i < this.tourDistanceArray.size(); i++) {
            remainingDistance = remainingDistance + this.tourDistanceArray.get( i );
        }

        return remainingDistance;

    }

    /**
     * Berechnet einen Azimuth wenn man die aktuelle Richtung und das Soll als übergabe hat.
     *
     * @param targetAngle die Blickrichtung in die man will, in Grad
     * @param sourceAngle aktuelle Blickrichtung in Grad
     * @return der Azimuth, 0 Grad ahead
     */
    private double createAzimuthBetweenHeadings( double targetAngle, double sourceAngle ) {
        // The heading minus the target, wrapped once into [0, 360): target 350 and heading 10 give
        // -340, then 20.
        double angle = sourceAngle - targetAngle;
        // A single correction is enough when both inputs lie in [0, 360), which bearingTo always
        // gives for the target.
        if (angle < 0.0) {
            angle = angle + 360.0;
        }
        else if (angle >= 360.0) {
            angle = angle - 360.0;
        }
        return angle;
    }
}
