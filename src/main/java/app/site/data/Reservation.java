/*
 * Immutable result of PhotoRepository.reserve that pairs the assigned number with the id of the
 * inserted photos row. Two reservations are equal only when both fields match.
 */
package app.site.data;

/** 예약 결과. 사람이 읽을 번호와 행 ID를 함께 든다. */
public final class Reservation {
    public final long photoId; // = photos.id
    public final int number;

    public Reservation(int number, long photoId) {
        this.photoId = photoId;
        this.number = number;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Reservation)) {
            return false;
        }
        Reservation reservation = (Reservation) obj;
        return this.photoId == reservation.photoId && this.number == reservation.number;
    }

    @Override
    public final int hashCode() {
        // Combines both field hashes with a multiplier of 31. It agrees with equals because both
        // use the same two fields.
        return Integer.hashCode(this.number) + (Long.hashCode(this.photoId) * 31);
    }

    @Override
    public final String toString() {
        return "Reservation(photoId=" + this.photoId + ", number=" + this.number + ")";
    }
}
