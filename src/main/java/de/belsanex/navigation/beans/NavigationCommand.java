/*
 * Pairs a turn direction with the index of the tour point it applies to; a new command starts as
 * Nothing at index 0.
 */
package de.belsanex.navigation.beans;

import app.navigation.model.TurnDirection;

import java.io.Serializable;

public class NavigationCommand implements Serializable {

    private static final long serialVersionUID = 1L;
    public TurnDirection      command;
    public int                tourLocationIndex;

    public NavigationCommand() {
        super();
        command   = TurnDirection.Nothing;
    }
}
