package me.zhanghai.android.libarchive;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.compress.archivers.ArchiveInputStream;
import org.apache.commons.compress.archivers.ArchiveStreamFactory;
import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;
import org.apache.commons.compress.archivers.zip.UnicodePathExtraField;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipFile;
import org.apache.commons.compress.compressors.CompressorException;
import org.apache.commons.compress.compressors.CompressorStreamFactory;

/* Stand-in: libarchive's Java binding (me.zhanghai.android.libarchive.Archive), not served by Maven
   Central; reads with Apache commons-compress. Zip and 7z are read from the descriptor's file; tar,
   cpio, ar, arj and dump as streams, also inside a compressor commons-compress detects (the
   "filters"). commons-compress has no LHA or RAR reader: those fail as unsupported formats.
   A descriptor is reopened through /proc/self/fd, so it stays owned by the caller. Handles are keys
   of a table, not native pointers. */
public final class Archive {
    private static final int FATAL = -30;
    private static final Map<Long, Archive> ARCHIVES = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);

    private boolean filtersEnabled;
    private boolean formatsEnabled;
    private FileChannel channel;
    private ZipFile zip;
    private Enumeration<ZipArchiveEntry> zipEntries;
    private SevenZFile sevenZ;
    private ArchiveInputStream<?> stream;
    private ZipArchiveEntry currentZipEntry;
    private long currentEntry;

    private Archive() {
    }

    public static long readNew() {
        long handle = NEXT_HANDLE.getAndIncrement();
        ARCHIVES.put(handle, new Archive());
        return handle;
    }

    private static Archive get(long archive) throws ArchiveException {
        Archive found = ARCHIVES.get(archive);
        if (found == null) {
            throw new ArchiveException(FATAL, "No archive " + archive);
        }
        return found;
    }

    public static void readSupportFilterAll(long archive) throws ArchiveException {
        get(archive).filtersEnabled = true;
    }

    public static void readSupportFormatAll(long archive) throws ArchiveException {
        get(archive).formatsEnabled = true;
    }

    public static void readOpenFd(long archive, int fd, long blockSize) throws ArchiveException {
        Archive reader = get(archive);
        if (!reader.formatsEnabled) {
            throw new ArchiveException(FATAL, "No formats registered");
        }
        try {
            reader.channel = FileChannel.open(Paths.get("/proc/self/fd/" + fd), StandardOpenOption.READ);
            reader.open();
        } catch (IOException e) {
            reader.close();
            throw new ArchiveException(FATAL, String.valueOf(e.getMessage()), e);
        }
    }

    private void open() throws IOException, ArchiveException {
        ByteBuffer head = ByteBuffer.allocate(8);
        while (head.hasRemaining() && channel.read(head, head.position()) > 0) {
        }
        byte[] magic = head.array();
        int length = head.position();
        if (length >= 4 && magic[0] == 'P' && magic[1] == 'K' && magic[2] < 9 && magic[3] < 9) {
            zip = ZipFile.builder().setSeekableByteChannel(channel).get();
            zipEntries = zip.getEntriesInPhysicalOrder();
        } else if (length >= 6 && SevenZFile.matches(magic, length)) {
            sevenZ = SevenZFile.builder().setSeekableByteChannel(channel).get();
        } else if (length >= 6 && magic[0] == 'R' && magic[1] == 'a' && magic[2] == 'r' && magic[3] == '!') {
            throw new ArchiveException(FATAL, "RAR archives are not supported");
        } else if (length >= 7 && magic[2] == '-' && magic[3] == 'l' && (magic[4] == 'h' || magic[4] == 'z')
                && magic[6] == '-') {
            throw new ArchiveException(FATAL, "LHA archives are not supported");
        } else {
            channel.position(0);
            InputStream in = new BufferedInputStream(Channels.newInputStream(channel));
            if (filtersEnabled) {
                try {
                    String compressor = CompressorStreamFactory.detect(in);
                    in = new BufferedInputStream(new CompressorStreamFactory().createCompressorInputStream(compressor, in));
                } catch (CompressorException notCompressed) {
                    // Read as it is.
                }
            }
            try {
                // Latin-1 keeps every name byte, so the raw pathname can be given back.
                stream = new ArchiveStreamFactory().createArchiveInputStream(ArchiveStreamFactory.detect(in), in, "ISO-8859-1");
            } catch (org.apache.commons.compress.archivers.ArchiveException e) {
                throw new ArchiveException(FATAL, "Unrecognized archive format", e);
            }
        }
    }

    /** Reads the next header; 0 at the end of the archive. */
    public static long readNextHeader(long archive) throws ArchiveException {
        Archive reader = get(archive);
        reader.freeEntry();
        try {
            if (reader.zip != null) {
                if (!reader.zipEntries.hasMoreElements()) {
                    return 0L;
                }
                ZipArchiveEntry entry = reader.zipEntries.nextElement();
                reader.currentZipEntry = entry;
                byte[] raw = entry.getRawName() != null ? entry.getRawName() : entry.getName().getBytes(StandardCharsets.UTF_8);
                boolean unicode = entry.getGeneralPurposeBit().usesUTF8ForNames()
                        || entry.getExtraField(UnicodePathExtraField.UPATH_ID) != null;
                reader.currentEntry = ArchiveEntry.register(raw, unicode ? entry.getName() : strictUtf8(raw), entry.getSize(), entry.isDirectory());
            } else if (reader.sevenZ != null) {
                SevenZArchiveEntry entry = reader.sevenZ.getNextEntry();
                if (entry == null) {
                    return 0L;
                }
                String name = entry.getName() != null ? entry.getName() : "";
                reader.currentEntry = ArchiveEntry.register(name.getBytes(StandardCharsets.UTF_8), name, entry.getSize(), entry.isDirectory());
            } else if (reader.stream != null) {
                org.apache.commons.compress.archivers.ArchiveEntry entry = reader.stream.getNextEntry();
                if (entry == null) {
                    return 0L;
                }
                String name = entry.getName();
                boolean latin1 = name.chars().allMatch(c -> c < 0x100);
                byte[] raw = name.getBytes(latin1 ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
                reader.currentEntry = ArchiveEntry.register(raw, latin1 ? strictUtf8(raw) : name, entry.getSize(), entry.isDirectory());
            } else {
                throw new ArchiveException(FATAL, "Archive is not open");
            }
            return reader.currentEntry;
        } catch (IOException e) {
            throw new ArchiveException(FATAL, String.valueOf(e.getMessage()), e);
        }
    }

    private static String strictUtf8(byte[] bytes) {
        try {
            return StandardCharsets.UTF_8.newDecoder()
                    .onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT)
                    .decode(ByteBuffer.wrap(bytes))
                    .toString();
        } catch (CharacterCodingException e) {
            return null;
        }
    }

    /** Skips the current entry's data; the next header read moves past it anyway. */
    public static void readDataSkip(long archive) throws ArchiveException {
        get(archive);
    }

    /** Writes the current entry's data to the descriptor. */
    public static void readDataIntoFd(long archive, int fd) throws ArchiveException {
        Archive reader = get(archive);
        if (reader.currentEntry == 0L) {
            throw new ArchiveException(FATAL, "No current entry");
        }
        try (OutputStream out = new FileOutputStream("/proc/self/fd/" + fd)) {
            if (reader.zip != null) {
                try (InputStream in = reader.zip.getInputStream(reader.currentZipEntry)) {
                    in.transferTo(out);
                }
            } else {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = reader.sevenZ != null ? reader.sevenZ.read(buffer) : reader.stream.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            }
        } catch (IOException e) {
            throw new ArchiveException(FATAL, String.valueOf(e.getMessage()), e);
        }
    }

    public static void readClose(long archive) throws ArchiveException {
        get(archive).close();
    }

    public static void readFree(long archive) throws ArchiveException {
        Archive reader = ARCHIVES.remove(archive);
        if (reader == null) {
            throw new ArchiveException(FATAL, "No archive " + archive);
        }
        reader.close();
    }

    private void freeEntry() {
        if (currentEntry != 0L) {
            ArchiveEntry.free(currentEntry);
            currentEntry = 0L;
        }
        currentZipEntry = null;
    }

    private void close() {
        freeEntry();
        for (AutoCloseable closeable : new AutoCloseable[] {zip, sevenZ, stream, channel}) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (Exception ignored) {
                    // Closing releases what it can.
                }
            }
        }
        zip = null;
        zipEntries = null;
        sevenZ = null;
        stream = null;
        channel = null;
    }
}
