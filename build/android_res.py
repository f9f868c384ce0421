#!/usr/bin/env python3
"""Builds what Gradle's Android plugin would, for the libs module (run from libs/ by Maven).

- unzips the classes of every library (AARs' classes.jar and libs/*.jar, plain jars) into target/classes;
- merges the manifest and compiles the app's and the libraries' resources with Debian's aapt 1,
  keeping the ids of the committed R.java: public.xml pins them, and since aapt 1 insists that attr
  is type 0x01 while R.java has anim at 0x01 and attr at 0x04, the two type ids are swapped for aapt
  and swapped back in resources.arsc and every compiled XML afterwards;
- fails when an id or styleable array that aapt assigned differs from R.java;
- writes each library's R class from its R.txt with aapt's ids, and Robolectric's test_config.properties.
"""
import hashlib, os, re, shutil, struct, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

LIBS = os.getcwd()
ROOT = os.path.dirname(LIBS)
T = os.path.join(LIBS, "target")
MAIN = os.path.join(ROOT, "src", "main")
R_JAVA = os.path.join(MAIN, "java", "com", "ralretra", "ringtonemaker", "R.java")
PKG = "com.ralretra.ringtonemaker"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ANDROID = "http://schemas.android.com/apk/res/android"
TOOLS = "http://schemas.android.com/tools"
SKIP_JARS = re.compile(r"^(kotlin-stdlib.*|annotations-13\.0)\.jar$")
SWAP = {0x7f01: 0x7f04, 0x7f04: 0x7f01}


def sh(*cmd, **kw):
    r = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if r.returncode:
        sys.exit("failed: %s\n%s%s" % (" ".join(cmd[:3]), r.stdout[-4000:], r.stderr[-6000:]))
    return r.stdout


def swap_id(v):
    return (SWAP[v >> 16] << 16) | (v & 0xffff) if v >> 16 in SWAP else v


def stamp():
    h = hashlib.sha1(open(__file__, "rb").read())
    for base in (os.path.join(MAIN, "res"), os.path.join(MAIN, "assets"), os.path.join(T, "deps")):
        for d, _, fs in sorted(os.walk(base)):
            for f in sorted(fs):
                p = os.path.join(d, f)
                h.update(("%s %d %d" % (p, os.path.getsize(p), os.path.getmtime(p))).encode())
    for p in (os.path.join(MAIN, "AndroidManifest.xml"), R_JAVA):
        h.update(open(p, "rb").read())
    return h.hexdigest()


# ---- libraries ---------------------------------------------------------------------------------

def unpack_libraries():
    aars, services = [], {}
    classes = os.path.join(T, "classes")
    for f in sorted(os.listdir(os.path.join(T, "deps"))):
        path = os.path.join(T, "deps", f)
        jars = []
        if f.endswith(".aar"):
            d = os.path.join(T, "aar", f[:-4])
            shutil.rmtree(d, ignore_errors=True)
            zipfile.ZipFile(path).extractall(d)
            aars.append(d)
            jars = [os.path.join(d, "classes.jar")] if os.path.exists(os.path.join(d, "classes.jar")) else []
            if os.path.isdir(os.path.join(d, "libs")):
                jars += [os.path.join(d, "libs", j) for j in sorted(os.listdir(os.path.join(d, "libs"))) if j.endswith(".jar")]
        elif f.endswith(".jar") and not SKIP_JARS.match(f):
            jars = [path]
        for j in jars:
            with zipfile.ZipFile(j) as z:
                for n in z.namelist():
                    if n.endswith("/") or re.match(r"META-INF/(MANIFEST\.MF|.*\.(SF|RSA|DSA)$|versions/)", n) or n == "module-info.class":
                        continue
                    if n.startswith("META-INF/services/"):
                        services.setdefault(n, []).append(z.read(n).decode())
                        continue
                    out = os.path.join(classes, n)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, "wb") as o:
                        o.write(z.read(n))
    for n, parts in services.items():
        out = os.path.join(classes, n)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        open(out, "w").write("\n".join(p.strip() for p in parts) + "\n")
    return aars


def rewrite_res(src, dst):
    """A copy of a library's res that aapt 1 reads."""
    for d, _, fs in os.walk(src):
        rel = os.path.relpath(d, src)
        for f in fs:
            p = os.path.join(d, f)
            out = os.path.join(dst, rel, f)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not f.endswith(".xml"):
                shutil.copyfile(p, out)
                continue
            text = open(p, encoding="utf-8").read()
            if rel.split(os.sep)[0].startswith("values"):
                text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:)', r"<attr \1", text)
                text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
            else:
                text = text.replace('"@id/', '"@+id/')
            open(out, "w", encoding="utf-8").write(text)


# ---- manifest ----------------------------------------------------------------------------------

def framework_attrs():
    out = sh("aapt", "dump", "resources", FRAMEWORK)
    return set(re.findall(r"android:attr/(\w+):", out))


def merge_manifest(aars, known):
    for p, u in (("android", ANDROID), ("tools", TOOLS)):
        ET.register_namespace(p, u)
    app = ET.parse(os.path.join(MAIN, "AndroidManifest.xml"))
    root = app.getroot()
    application = root.find("application")
    names = {(e.tag, e.get("{%s}name" % ANDROID)) for e in list(root) + list(application)}
    for d in aars:
        m = os.path.join(d, "AndroidManifest.xml")
        if not os.path.exists(m):
            continue
        lib = ET.parse(m).getroot()
        adds = [(root, e) for e in lib.findall("uses-permission")]
        if lib.find("application") is not None:
            adds += [(application, e) for e in lib.find("application")]
        for parent, e in adds:
            key = (e.tag, e.get("{%s}name" % ANDROID))
            if key not in names:
                names.add(key)
                parent.append(e)
    for e in root.iter():
        for a in list(e.attrib):
            v = e.attrib[a]
            if a.startswith("{%s}" % TOOLS) or (a.startswith("{%s}" % ANDROID) and a.split("}")[1] not in known):
                del e.attrib[a]
            elif "${applicationId}" in v:
                e.attrib[a] = v.replace("${applicationId}", PKG)
    path = os.path.join(T, "android", "AndroidManifest.xml")
    app.write(path, encoding="utf-8", xml_declaration=True)
    return path


# ---- R classes ---------------------------------------------------------------------------------

def parse_r(path):
    """{(type, name): int or [ints]} of an R.java."""
    text = open(path, encoding="utf-8").read()
    out = {}
    for m in re.finditer(r"static final class (\w+) \{(.*?)\n    \}", text, re.S):
        body = m.group(2)
        for n, v in re.findall(r"int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", body):
            out[(m.group(1), n)] = int(v, 0)
        for n, v in re.findall(r"int\[\] (\w+)\s*=\s*(?:new int\[\]\s*)?\{([^}]*)\}", body):
            out[(m.group(1), n)] = [int(x, 0) for x in re.findall(r"0x[0-9a-fA-F]+|\d+", v)]
    return out


def resource_names(ap):
    """{(type, java name): resource name} of what an .ap_ defines."""
    out = sh("aapt", "dump", "resources", ap)
    return {(t, n.replace(".", "_")): n for t, n in re.findall(r"spec resource 0x[0-9a-f]+ [\w.]+:(\w+)/([\w.]+):", out)}


def write_public(committed, defined, gen):
    values = os.path.join(gen, "values")
    os.makedirs(values, exist_ok=True)
    public, ids = [], []
    for (t, n), v in sorted(committed.items()):
        if isinstance(v, int) and t != "styleable" and (t, n) in defined:
            public.append('  <public type="%s" name="%s" id="0x%08x"/>' % (t, defined[(t, n)], swap_id(v)))
            if t == "id":
                ids.append('  <item type="id" name="%s"/>' % n)
    open(os.path.join(values, "public.xml"), "w").write("<resources>\n%s\n</resources>\n" % "\n".join(public))
    open(os.path.join(values, "ids.xml"), "w").write("<resources>\n%s\n</resources>\n" % "\n".join(ids))


def aapt(manifest, res_dirs, ap, rdir):
    shutil.rmtree(rdir, ignore_errors=True)
    os.makedirs(rdir)
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors", "--no-crunch", "-M", manifest,
           "-I", FRAMEWORK, "-F", ap, "-m", "-J", rdir]
    if os.path.isdir(os.path.join(MAIN, "assets")):
        cmd += ["-A", os.path.join(MAIN, "assets")]
    for d in res_dirs:
        cmd += ["-S", d]
    sh(*cmd)
    return os.path.join(rdir, *PKG.split("."), "R.java")


def write_library_r(aars, full):
    src = os.path.join(T, "android", "lib-r")
    shutil.rmtree(src, ignore_errors=True)
    packages = {}
    for d in aars:
        rtxt, m = os.path.join(d, "R.txt"), os.path.join(d, "AndroidManifest.xml")
        if not os.path.exists(rtxt) or not os.path.getsize(rtxt) or not os.path.exists(m):
            continue
        pkg = ET.parse(m).getroot().get("package")
        for line in open(rtxt):
            parts = line.split()
            if len(parts) >= 3:
                packages.setdefault(pkg, set()).add((parts[1], parts[2]))
    files = []
    for pkg, entries in sorted(packages.items()):
        classes = {}
        for t, n in sorted(entries):
            v = full.get((t, n))
            if v is None:
                continue
            if isinstance(v, list):
                decl = "public static final int[] %s = { %s };" % (n, ", ".join("0x%08x" % x for x in v))
            else:
                decl = "public static final int %s = 0x%08x;" % (n, v) if t != "styleable" else "public static final int %s = %d;" % (n, v)
            classes.setdefault(t, []).append("    " + decl)
        body = "\n".join("  public static final class %s {\n%s\n  }" % (t, "\n".join(ds)) for t, ds in sorted(classes.items()))
        path = os.path.join(src, *pkg.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, "w").write("package %s;\n\npublic final class R {\n%s\n}\n" % (pkg, body))
        files.append(path)
    sh("javac", "-nowarn", "-d", os.path.join(T, "classes"), *files)


# ---- swapping type ids 0x01 and 0x04 in the compiled resources ---------------------------------

def swap_value(buf, off):
    """Res_value at off: references and attributes into the two swapped types."""
    if buf[off + 3] in (0x01, 0x02, 0x07, 0x08):
        struct.pack_into("<I", buf, off + 4, swap_id(struct.unpack_from("<I", buf, off + 4)[0]))


def swap_ref(buf, off):
    struct.pack_into("<I", buf, off, swap_id(struct.unpack_from("<I", buf, off)[0]))


def patch_type(buf, c):
    head = struct.unpack_from("<H", buf, c + 2)[0]
    count, start = struct.unpack_from("<II", buf, c + 12)
    for i in range(count):
        o = struct.unpack_from("<I", buf, c + head + 4 * i)[0]
        if o == 0xffffffff:
            continue
        e = c + start + o
        size, flags = struct.unpack_from("<HH", buf, e)
        if flags & 1:
            swap_ref(buf, e + 8)
            n = struct.unpack_from("<I", buf, e + 12)[0]
            for k in range(n):
                m = e + size + 12 * k
                swap_ref(buf, m)
                swap_value(buf, m + 4)
        else:
            swap_value(buf, e + size)


def patch_arsc(data):
    buf = bytearray(data)
    pos = struct.unpack_from("<H", buf, 2)[0]
    while pos < len(buf):
        ctype, chead, csize = struct.unpack_from("<HHI", buf, pos)
        if ctype == 0x0200 and struct.unpack_from("<I", buf, pos + 8)[0] == 0x7f:
            type_strings = pos + struct.unpack_from("<I", buf, pos + 268)[0]
            offs = type_strings + struct.unpack_from("<H", buf, type_strings + 2)[0]
            a, b = struct.unpack_from("<II", buf, offs)[0], struct.unpack_from("<I", buf, offs + 12)[0]
            struct.pack_into("<I", buf, offs, b)
            struct.pack_into("<I", buf, offs + 12, a)
            chunks, c = [], pos + chead
            while c < pos + csize:
                t, _, s = struct.unpack_from("<HHI", buf, c)
                if t in (0x0201, 0x0202):
                    tid = buf[c + 8]
                    buf[c + 8] = {1: 4, 4: 1}.get(tid, tid)
                    if t == 0x0201:
                        patch_type(buf, c)
                chunks.append((c, s))
                c += s
            # keep the type chunks in type id order
            first = chunks[0][0]
            typed = [(buf[c + 8] if struct.unpack_from("<H", buf, c)[0] in (0x0201, 0x0202) else 0, i, bytes(buf[c:c + s]))
                     for i, (c, s) in enumerate(chunks)]
            pools = [x for x in typed if x[0] == 0]
            rest = sorted((x for x in typed if x[0]), key=lambda x: (x[0], x[1]))
            buf[first:pos + csize] = b"".join(x[2] for x in pools + rest)
        pos += csize
    return bytes(buf)


def patch_xml(data):
    buf = bytearray(data)
    pos = struct.unpack_from("<H", buf, 2)[0]
    while pos < len(buf):
        ctype, chead, csize = struct.unpack_from("<HHI", buf, pos)
        if ctype == 0x0180:
            for o in range(pos + chead, pos + csize, 4):
                swap_ref(buf, o)
        elif ctype == 0x0102:
            ext = pos + chead
            astart, asize, acount = struct.unpack_from("<HHH", buf, ext + 8)
            for k in range(acount):
                swap_value(buf, ext + astart + asize * k + 12)
        elif ctype == 0x0104:
            swap_value(buf, pos + chead + 4)
        pos += csize
    return bytes(buf)


def patch_ap(src, dst):
    with zipfile.ZipFile(src) as z, zipfile.ZipFile(dst, "w") as out:
        for info in z.infolist():
            data = z.read(info)
            if info.filename == "resources.arsc":
                data = patch_arsc(data)
            elif info.filename.endswith(".xml") and data[:2] == b"\x03\x00":
                data = patch_xml(data)
            out.writestr(info, data)


# ---- checks ------------------------------------------------------------------------------------

def check(committed, ap):
    out = sh("aapt", "dump", "resources", ap)
    assigned = {(t, n.replace(".", "_")): int(v, 16) for v, t, n in re.findall(r"spec resource 0x([0-9a-f]+) [\w.]+:(\w+)/([\w.]+):", out)}
    bad = ["%s.%s: R.java 0x%08x, aapt 0x%08x" % (t, n, v, assigned[(t, n)])
           for (t, n), v in committed.items() if isinstance(v, int) and (t, n) in assigned and assigned[(t, n)] != v]
    return bad


def main():
    os.makedirs(os.path.join(T, "android"), exist_ok=True)
    stamp_file = os.path.join(T, "android", "stamp")
    s = stamp()
    if os.path.exists(stamp_file) and open(stamp_file).read() == s and os.path.exists(os.path.join(T, "classes", "com", "android", "tools", "test_config.properties")):
        return
    aars = unpack_libraries()
    lib_res = []
    for d in aars:
        if os.path.isdir(os.path.join(d, "res")):
            dst = os.path.join(T, "android", "res", os.path.basename(d))
            shutil.rmtree(dst, ignore_errors=True)
            rewrite_res(os.path.join(d, "res"), dst)
            if os.path.isdir(dst):
                lib_res.append(dst)
    known = framework_attrs()
    manifest = merge_manifest(aars, known)
    gen = os.path.join(T, "android", "gen-res")
    shutil.rmtree(gen, ignore_errors=True)
    app_res = [os.path.join(MAIN, "res")]
    r1 = aapt(manifest, app_res + lib_res, os.path.join(T, "android", "pass1.ap_"), os.path.join(T, "android", "r1"))
    committed = parse_r(R_JAVA)
    write_public(committed, resource_names(os.path.join(T, "android", "pass1.ap_")), gen)
    r2 = aapt(manifest, app_res + [gen] + lib_res, os.path.join(T, "android", "pass2.ap_"), os.path.join(T, "android", "r2"))
    ap = os.path.join(T, "android", "resources.ap_")
    patch_ap(os.path.join(T, "android", "pass2.ap_"), ap)
    full = {k: ([swap_id(x) for x in v] if isinstance(v, list) else (v if k[0] == "styleable" else swap_id(v)))
            for k, v in parse_r(r2).items()}
    bad = check(committed, ap)
    bad += ["styleable %s: R.java %s, aapt %s" % (n, [hex(x) for x in v], [hex(x) for x in full[(t, n)]])
            for (t, n), v in committed.items() if isinstance(v, list) and (t, n) in full and full[(t, n)] != v]
    if bad:
        sys.exit("resource ids differ from R.java:\n  " + "\n  ".join(bad))
    write_library_r(aars, full)
    tools = os.path.join(T, "classes", "com", "android", "tools")
    os.makedirs(tools, exist_ok=True)
    open(os.path.join(tools, "test_config.properties"), "w").write(
        "android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n" % (manifest, ap, PKG))
    open(stamp_file, "w").write(s)


if __name__ == "__main__":
    main()
