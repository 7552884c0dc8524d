/*
 * Contract for syncing database files and reporting their timestamps as Dates.
 */
package de.belsanex.busaccess.api.update;

import java.util.Date;

public interface UpdateRepository  {

    void update();

    Date getDatabaseVersion(String dbName);

    Date getDatabaseLastUpdated();
}
