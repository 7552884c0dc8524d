/*
 * Turn instructions, from none or straight ahead to turning around or arrival.
 */
package app.navigation.model;

public enum TurnDirection
{
    Nothing,
    StraightAhead,
    TurnRight,
    TurnRightHalf,
    TurnLeft,
    TurnLeftHalf,
    TurnAround,
    DestinationReached,
}
