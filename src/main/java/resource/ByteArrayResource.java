/*
 * Wraps a byte array as a Glide Resource. Glide uses the array's length as the resource size, and
 * recycling does nothing because no pool is involved.
 */
package resource;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

public class ByteArrayResource implements Resource<byte[]> {
    private final byte[] data;

    public ByteArrayResource(byte[] bytes) {
        // A null array fails here instead of later in getSize.
        Preconditions.checkNotNull(bytes);
        this.data = bytes;
    }

    @Override
    public byte[] get() {
        // Returns the same array passed in, not a copy, so changes are visible to every holder.
        return this.data;
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public int getSize() {
        return this.data.length;
    }

    @Override
    public void recycle() {
    }
}
