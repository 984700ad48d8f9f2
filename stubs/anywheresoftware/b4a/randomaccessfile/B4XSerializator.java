// Stand-in for B4A's RandomAccessFile serializator (B4XSerializator): turns lists, maps, simple values and B4A types into bytes and back.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.objects.collections.Map;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

public class B4XSerializator {
    private static final byte NULL = 0, STRING = 1, INT = 2, LONG = 3, DOUBLE = 4, BOOLEAN = 5, FLOAT = 6, LIST = 7, MAP = 8, TYPE = 9;

    public byte[] ConvertObjectToBytes(Object o) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        write(out, o);
        out.flush();
        return bytes.toByteArray();
    }

    public Object ConvertBytesToObject(byte[] data) throws IOException {
        return read(new DataInputStream(new ByteArrayInputStream(data)));
    }

    private static void writeText(DataOutputStream out, String s) throws IOException {
        byte[] b = s.getBytes("UTF-8");
        out.writeInt(b.length);
        out.write(b);
    }

    private static String readText(DataInputStream in) throws IOException {
        byte[] b = new byte[in.readInt()];
        in.readFully(b);
        return new String(b, "UTF-8");
    }

    private static void write(DataOutputStream out, Object o) throws IOException {
        if (o == null) out.writeByte(NULL);
        else if (o instanceof String) { out.writeByte(STRING); writeText(out, (String) o); }
        else if (o instanceof Integer) { out.writeByte(INT); out.writeInt((Integer) o); }
        else if (o instanceof Long) { out.writeByte(LONG); out.writeLong((Long) o); }
        else if (o instanceof Double) { out.writeByte(DOUBLE); out.writeDouble((Double) o); }
        else if (o instanceof Float) { out.writeByte(FLOAT); out.writeFloat((Float) o); }
        else if (o instanceof Boolean) { out.writeByte(BOOLEAN); out.writeBoolean((Boolean) o); }
        else if (o instanceof java.util.List) {
            java.util.List<?> l = (java.util.List<?>) o;
            out.writeByte(LIST);
            out.writeInt(l.size());
            for (Object item : l) write(out, item);
        } else if (o instanceof Map.MyMap) {
            Map.MyMap m = (Map.MyMap) o;
            out.writeByte(MAP);
            out.writeInt(m.size());
            for (java.util.Map.Entry<Object, Object> e : m.entrySet()) { write(out, e.getKey()); write(out, e.getValue()); }
        } else {
            ArrayList<Field> fields = new ArrayList<Field>();
            for (Field f : o.getClass().getFields())
                if (!Modifier.isStatic(f.getModifiers())) fields.add(f);
            out.writeByte(TYPE);
            writeText(out, o.getClass().getName());
            out.writeInt(fields.size());
            try {
                for (Field f : fields) { writeText(out, f.getName()); write(out, f.get(o)); }
            } catch (IllegalAccessException e) {
                throw new IOException(e);
            }
        }
    }

    private static Object read(DataInputStream in) throws IOException {
        byte tag = in.readByte();
        switch (tag) {
            case NULL: return null;
            case STRING: return readText(in);
            case INT: return in.readInt();
            case LONG: return in.readLong();
            case DOUBLE: return in.readDouble();
            case FLOAT: return in.readFloat();
            case BOOLEAN: return in.readBoolean();
            case LIST: {
                int n = in.readInt();
                ArrayList<Object> l = new ArrayList<Object>(n);
                for (int i = 0; i < n; i++) l.add(read(in));
                return l;
            }
            case MAP: {
                int n = in.readInt();
                Map.MyMap m = new Map.MyMap();
                for (int i = 0; i < n; i++) m.put(read(in), read(in));
                return m;
            }
            case TYPE: {
                String name = readText(in);
                int n = in.readInt();
                try {
                    Class<?> c = Class.forName(name, true, B4XSerializator.class.getClassLoader());
                    Object o = c.getDeclaredConstructor().newInstance();
                    for (int i = 0; i < n; i++) {
                        String field = readText(in);
                        Object value = read(in);
                        Field f;
                        try { f = c.getField(field); } catch (NoSuchFieldException e) { continue; }
                        if (value != null || !f.getType().isPrimitive()) f.set(o, value);
                    }
                    return o;
                } catch (ReflectiveOperationException e) {
                    throw new IOException("cannot restore type " + name, e);
                }
            }
            default: throw new IOException("unknown serialized tag " + tag);
        }
    }
}
