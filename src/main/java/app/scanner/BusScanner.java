/*
 * Keeps a process-wide set of scan results and merges each new batch of scanned buses into it,
 * returning the buses still considered present. update wraps each scanned bus and carries dates
 * over from a matching known bus. It then refreshes matched entries, counts misses for the rest,
 * adds new entries, prunes stale ones and collapses duplicate line-and-course pairs. The mark
 * methods push a bus's request-available date forward after a successful send. update and all
 * three mark methods lock on knownBuses, and the private merge and prune helpers are only called
 * inside update's lock.
 */
package app.scanner;

import timber.log.Timber;
import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busaccess.api.scanner.beans.ZalveNiaResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BusScanner {
  /**
   * Created lazily by getInstance; the constructor is private.
   */
  private static BusScanner instance;
  /**
   * Shared state, guarded by synchronizing on this set. Entries are matched through ZalveNiaResult
   * equality, and each holds a Bus, seen times and a miss count.
   */
  private final HashSet<ZalveNiaResult> knownBuses = new HashSet<>();
  /**
   * An entry is dropped after this many consecutive missed updates, since a match resets the
   * count.
   */
  private int maxMissCount = 5;
  private int maxInvisibleMs = 10_000;
  /**
   * Added to the current time for every request-available date, both on first sighting and after
   * each successful send.
   */
  private int sendDelayMs = 5_000;

  private BusScanner() {
  }

  private List<Bus> dedupeBuses(List<Bus> buses) {
    Map<String, Bus> deduping = new HashMap<>();
    List<Bus> sorted = new ArrayList<>();
    for (Bus bus : buses) {
      if (bus.getCourse() == null || bus.getCourse() == 0) {
        sorted.add(bus);
        continue;
      }
      String key = bus.getShortLineNumber() + "_" + bus.getCourse();
      if (deduping.containsKey(key)) {
        Bus dupe = deduping.get(key);
        if (dupe.getCourse().equals(bus.getCourse())) {
          if (bus.getRssi() > dupe.getRssi()) {
            deduping.put(key, bus);
          }
        }
      } else {
        deduping.put(key, bus);
      }
    }
    for (Map.Entry<String, Bus> entry : deduping.entrySet()) {
      sorted.add(entry.getValue());
    }
    return sorted;
  }

  /**
   * Collects removals in a separate list and deletes them after the loop, so the set is not
   * modified while it is being iterated.
   */
  private List<Bus> collectAndPruneBuses() {
    List<Bus> buses = new ArrayList<>();

    List<ZalveNiaResult> remove = new ArrayList<>();
    for (ZalveNiaResult scanResult : knownBuses) {

      // The miss count is raised before this runs. Its fifth consecutive miss therefore reaches 5
      // >= 5 and removes the entry in that same update.
      if (scanResult.getMissCount() >= maxMissCount) {
        remove.add(scanResult);
        Timber.tag("API-SCANNER")
            .i(
                "Miss count bigger than %d, removed %s",
                maxMissCount,
                scanResult.toString());
      } else if (Math.abs(System.currentTimeMillis() - scanResult.getLastSeen())
          > maxInvisibleMs) {
        // Reached when lastSeen is more than maxInvisibleMs (10,000 ms by default) away from now
        // in either direction, because the difference is taken as an absolute value.
        remove.add(scanResult);
        Timber.tag("API-SCANNER")
            .i(
                "Invisible longer than %d ms, removed %s",
                maxInvisibleMs,
                scanResult.toString());
      } else {
        buses.add(scanResult.getBus());
      }
    }

    for (ZalveNiaResult bus : remove) {
      knownBuses.remove(bus);
    }

    return buses;
  }

  /**
   * Synchronized on the class, so concurrent first calls create a single instance.
   */
  public static synchronized BusScanner getInstance() {
    if (null == instance) {
      instance = new BusScanner();
    }
    return instance;
  }

  /**
   * Mutates the passed Bus. The first known entry whose Bus equals it supplies first-seen and all
   * three request-available dates.
   */
  private void fillFromKnownBus(Bus bus) {
    // take the dates of an already known bus, or start new ones

    boolean notFound = true;
    Iterator<ZalveNiaResult> busIterator = knownBuses.iterator();
    while (busIterator.hasNext()) {
      ZalveNiaResult otherBus = busIterator.next();
      Bus knownBus = otherBus.getBus();
      if (otherBus.getBus().equals(bus)) {
        notFound = false;

        bus.setFirstSeenDate(knownBus.getFirstSeenDate());
        bus.setStopRequestAvailableDate(knownBus.getStopRequestAvailableDate());
        bus.setServiceRequestAvailableDate(knownBus.getServiceRequestAvailableDate());
        bus.setDoorSignalRequestAvailableDate(knownBus.getDoorSignalRequestAvailableDate());
        break;
      }
    }

    // A bus first seen at time T gets T as first-seen and T + 5,000 ms, the default sendDelayMs,
    // for all three request dates.
    if (notFound) {
      Date nowDate = new Date();
      Date availableDate = new Date(nowDate.getTime() + sendDelayMs);
      bus.setFirstSeenDate(nowDate);
      bus.setStopRequestAvailableDate(availableDate);
      bus.setServiceRequestAvailableDate(availableDate);
      bus.setDoorSignalRequestAvailableDate(availableDate);
    }
  }

  /**
   * Sets the door-signal date to now plus sendDelayMs on every known entry whose Bus equals the
   * argument, and on the argument itself, so the caller's object and the stored one agree.
   */
  public void markDoorSignalSent(Bus bus) {
    synchronized (knownBuses) {
      Iterator<ZalveNiaResult> zalveNiaResultIterator = knownBuses.iterator();
      while (zalveNiaResultIterator.hasNext()) {
        ZalveNiaResult scanResult = zalveNiaResultIterator.next();
        if (scanResult.getBus().equals(bus)) {
          Date availableDate = new Date(System.currentTimeMillis() + sendDelayMs);
          scanResult.getBus().setDoorSignalRequestAvailableDate(availableDate);
          bus.setDoorSignalRequestAvailableDate(availableDate);
          Timber.tag("API-SENDER").i(
              "Send door signal request to %s succeed, update next available date to %s",
              bus,
              availableDate);
        }
      }
    }
  }

  /**
   * Mutates each bus in scannedBuses before wrapping it. The returned list also holds buses from
   * earlier scans that were missed but not yet pruned.
   */
  public List<Bus> update(HashSet<Bus> scannedBuses) {
    synchronized (knownBuses) {
      List<ZalveNiaResult> scannedBusResults = new ArrayList<>(scannedBuses.size());

      for (Bus bus : scannedBuses) {
        fillFromKnownBus(bus);

        ZalveNiaResult scanResult = new ZalveNiaResult(bus);
        long currentTime = System.currentTimeMillis();
        scanResult.setFirstSeen(currentTime);
        scanResult.setLastSeen(currentTime);
        scannedBusResults.add(scanResult);
      }

      Iterator<ZalveNiaResult> zalveNiaResultIterator = knownBuses.iterator();
      while (zalveNiaResultIterator.hasNext()) {
        ZalveNiaResult knownScanResult = zalveNiaResultIterator.next();
        // contains and indexOf rely on ZalveNiaResult equality matching a known entry against the
        // new one.
        if (scannedBusResults.contains(knownScanResult)) {
          knownScanResult.setLastSeen(System.currentTimeMillis());
          knownScanResult.resetMissCount();
          Timber.tag("API-SCANNER")
              .i("Reset missing count for " + knownScanResult.toString());

          ZalveNiaResult newBus = scannedBusResults.get(scannedBusResults.indexOf(knownScanResult));
          // The known entry keeps its identity and its dates. Only the scan-derived fields below
          // are taken from the new result.
          Bus updatedBus = new Bus(knownScanResult.getBus());

          // take the values of the new scan result
          updatedBus.setDestination(newBus.getBus().getDestination());
          updatedBus.setNextStop(newBus.getBus().getNextStop());
          updatedBus.setShortLineNumber(newBus.getBus().getShortLineNumber());
          updatedBus.setDestinationId(newBus.getBus().getDestinationId());
          updatedBus.setProtocolName(newBus.getBus().getProtocolName());
          updatedBus.setProtocolVersion(newBus.getBus().getProtocolVersion());
          updatedBus.setShortLineId(newBus.getBus().getShortLineId());
          updatedBus.setNextStopSupported(newBus.getBus().isNextStopSupported());
          updatedBus.setCourse(newBus.getBus().getCourse());
          updatedBus.setRssi(newBus.getBus().getRssi());
          updatedBus.setHardwareId(newBus.getBus().getHardwareId());

          knownScanResult.setBus(updatedBus);

          Timber.tag("API-SCANNER").i(
              "Updated bus scan result: " + knownScanResult.toString());
        } else {
          // Missed in this batch; the count is checked against maxMissCount in the prune that ends
          // this call.
          knownScanResult.incrementMissCount();
          Timber.tag("API-SCANNER").i(
              "Increase missing count to %d, for %s",
              knownScanResult.getMissCount(),
              knownScanResult.toString());
        }
      }

      for (ZalveNiaResult scanResult : scannedBusResults) {
        // add returns false for a result equal to a known entry, so matched buses keep their
        // existing entry and only unmatched results are inserted.
        if (knownBuses.add(scanResult)) {
          Timber.tag("API-SCANNER").i("Added new bus scan result: " + scanResult.toString());
        }
      }

      // Pruning runs after the merge, so a bus added in this call has a lastSeen of now and passes
      // the time check.
      return dedupeBuses(collectAndPruneBuses());
    }
  }

  /**
   * Same as markDoorSignalSent, for the service request date.
   */
  public void markServiceSent(Bus bus) {
    synchronized (knownBuses) {
      Iterator<ZalveNiaResult> zalveNiaResultIterator = knownBuses.iterator();
      while (zalveNiaResultIterator.hasNext()) {
        ZalveNiaResult scanResult = zalveNiaResultIterator.next();
        if (scanResult.getBus().equals(bus)) {
          Date availableDate = new Date(System.currentTimeMillis() + sendDelayMs);
          scanResult.getBus().setServiceRequestAvailableDate(availableDate);
          bus.setServiceRequestAvailableDate(availableDate);
          Timber.tag("API-SENDER").i(
              "Send service request to %s succeed, update next available date to %s",
              bus,
              availableDate);
        }
      }
    }
  }

  /**
   * Same as markDoorSignalSent, for the stop request date.
   */
  public void markStopSent(Bus bus) {
    synchronized (knownBuses) {
      Iterator<ZalveNiaResult> zalveNiaResultIterator = knownBuses.iterator();
      while (zalveNiaResultIterator.hasNext()) {
        ZalveNiaResult scanResult = zalveNiaResultIterator.next();
        if (scanResult.getBus().equals(bus)) {
          Date availableDate = new Date(System.currentTimeMillis() + sendDelayMs);
          scanResult.getBus().setStopRequestAvailableDate(availableDate);
          bus.setStopRequestAvailableDate(availableDate);
          Timber.tag("API-SENDER").i(
              "Send stop request to %s succeed, update next available date to %s",
              bus,
              availableDate);
        }
      }
    }
  }
}
