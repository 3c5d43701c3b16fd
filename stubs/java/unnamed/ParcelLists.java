package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/* Stand-in: androidx.media's MediaUtils list copy (items re-created through a Parcel with the given creator) under a renamed name. */
public final class ParcelLists {
    private ParcelLists() {
    }

    public static <T extends Parcelable> ArrayList<T> copyParcelableList(List<?> list, Parcelable.Creator<T> creator) {
        ArrayList<T> copy = new ArrayList<>(list.size());
        for (Object item : list) {
            Parcel parcel = Parcel.obtain();
            try {
                ((Parcelable) item).writeToParcel(parcel, 0);
                parcel.setDataPosition(0);
                copy.add(creator.createFromParcel(parcel));
            } finally {
                parcel.recycle();
            }
        }
        return copy;
    }
}
