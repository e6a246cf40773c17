/*
 * Produces 64-bit ids that increase over time. nextId is synchronized because sequence and
 * lastTimestamp are shared between calls, and every id depends on the previous call's state.
 */
package com.ixbevo.closerange.utils.idutils;

/**
 * Snowflake id generator: 41 bits of milliseconds since EPOCH, 5 bits data center, 5 bits worker,
 * 12 bits sequence. Worker and data center ids are reduced to their 5 bits.
 */
public class Sequence {

    private static final long EPOCH = 1546300800000L; // 2019-01-01T00:00:00Z
    private static final long WORKER_BITS = 5L;
    private static final long DATA_CENTER_BITS = 5L;
    private static final long SEQUENCE_BITS = 12L;
    /**
     * This 5-bit mask (31) also caps the worker id.
     */
    private static final long MAX_ID = (1L << WORKER_BITS) - 1;
    private static final long SEQUENCE_MASK = (1L << SEQUENCE_BITS) - 1;

    private final long workerId;
    private final long dataCenterId;
    private long sequence = 0L;
    private long lastTimestamp = -1L;

    public Sequence(long workerId, long dataCenterId) {
        // Extra bits are dropped, so for example a worker id of 33 becomes 1.
        this.workerId = workerId & MAX_ID;
        this.dataCenterId = dataCenterId & ((1L << DATA_CENTER_BITS) - 1);
    }

    public synchronized long nextId() {
        // Math.max stops the timestamp from going below the last one used. If the clock moves
        // back, ids keep counting within the last millisecond.
        long timestamp = Math.max(System.currentTimeMillis(), lastTimestamp);
        if (timestamp == lastTimestamp) {
            // The sequence runs from 0 to 4095 within one millisecond; on the 4097th id it wraps
            // back to 0.
            sequence = (sequence + 1) & SEQUENCE_MASK;
            if (sequence == 0) {
                // After a wrap, this loop busy-waits until the clock passes the last millisecond,
                // so the wrapped sequence cannot repeat an id.
                while (timestamp <= lastTimestamp) {
                    timestamp = System.currentTimeMillis();
                }
            }
        } else {
            sequence = 0L;
        }
        lastTimestamp = timestamp;
        // The shifts are 22 for time, 17 for data center and 12 for worker.
        return ((timestamp - EPOCH) << (SEQUENCE_BITS + WORKER_BITS + DATA_CENTER_BITS))
                | (dataCenterId << (SEQUENCE_BITS + WORKER_BITS))
                | (workerId << SEQUENCE_BITS)
                | sequence;
    }
}
