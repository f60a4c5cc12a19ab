/*
 * Holds a batch of broadcast events with a timestamp and a next sequence number, built only
 * through the nested Builder. The builder fills one private instance; build checks that both
 * numbers were set, trims the list and returns that same instance.
 */
package com.ixsafen.voxxware.ble.broadcast;

import com.google.common.base.Preconditions;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * An unmodifiable set of broadcast events together with their timestamp and the next
 * sequence number.
 */
public final class BroadcastEvents implements Iterable<BroadcastEvent> {
  /**
   * -1 marks a field that has not been set, so build rejects a timestamp or sequence number of -1.
   */
  private static final int UNSET = -1;
  private int mTimestamp = UNSET;
  private int mNextSequenceNumber = UNSET;
  private final ArrayList<BroadcastEvent> mEvents = Lists.newArrayList();

  public static Builder builder() {
    return new Builder();
  }

  private BroadcastEvents() {
    // private constructor
  }

  public boolean isEmpty() {
    return mEvents.size() <= 0;
  }

  public int size() {
    return mEvents.size();
  }

  public int getTimestamp() {
    return mTimestamp;
  }

  public int getNextSequenceNumber() {
    return mNextSequenceNumber;
  }

  @Override
  public Iterator<BroadcastEvent> iterator() {
    // Callers get a read-only view, so remove through this iterator throws.
    return Iterables.unmodifiableIterable(mEvents).iterator();
  }

  public static class Builder {
    /**
     * The builder keeps this instance after build, so add calls made afterwards still change the
     * returned object.
     */
    private BroadcastEvents mBroadcastEvents = new BroadcastEvents();

    public Builder add(BroadcastEvent broadcastEvent) {
      mBroadcastEvents.mEvents.add(broadcastEvent);
      return this;
    }

    public Builder timestamp(int timestamp) {
      mBroadcastEvents.mTimestamp = timestamp;
      return this;
    }

    public Builder nextSequenceNumber(int nextSequenceNumber) {
      mBroadcastEvents.mNextSequenceNumber = nextSequenceNumber;
      return this;
    }

    public BroadcastEvents build() {
      Preconditions.checkState(mBroadcastEvents.mTimestamp != UNSET, "Timestamp must be set.");
      Preconditions.checkState(mBroadcastEvents.mNextSequenceNumber != UNSET,
            "Next sequence number must be set.");
      // Drops the spare capacity of the backing list.
      mBroadcastEvents.mEvents.trimToSize();
      return mBroadcastEvents;
    }
  }
}
