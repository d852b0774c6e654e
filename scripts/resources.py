#!/usr/bin/env python3
"""Build step run by Maven before compiling: unpacks the AAR dependencies and links the Android
resources with Debian's aapt.

- Each AAR's classes.jar and libs/*.jar go into the classes folder (androidx.test ones into the
  test classes folder), META-INF/*.kotlin_module kept.
- Each AAR's res/ is copied, rewritten where aapt1 cannot read it as shipped, and overlaid on
  src/main/res; aapt writes R.java for the app and every library package, and resources.apk.
- com/android/tools/test_config.properties tells Robolectric where the apk and manifest are.

Usage: resources.py BASEDIR BUILD_DIR
"""
import glob, os, re, shutil, subprocess, sys, zipfile

base, build = sys.argv[1], sys.argv[2]
aars = sorted(glob.glob(os.path.join(build, "aars", "*.aar")))
classes = os.path.join(build, "classes")
test_classes = os.path.join(build, "test-classes")
res_root = os.path.join(build, "aar-res")
gen = os.path.join(build, "generated-sources", "r")
shutil.rmtree(res_root, ignore_errors=True)
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)


def unpack_jar(data, target):
    with zipfile.ZipFile(data) as jar:
        for name in jar.namelist():
            if name.endswith("/") or name == "META-INF/MANIFEST.MF":
                continue
            out = os.path.join(target, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(jar.read(name))


def rewrite_values(text):
    text = re.sub(r'<macro name="[^"]*">[^<]*</macro>', "", text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([-\d.]+%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", text)
    text = re.sub(r'(<attr name="android:[^"]+") format="[^"]*"', r"\1", text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    return text


packages = []
for aar in aars:
    name = os.path.basename(aar)[:-4]
    target = test_classes if name.startswith("androidx.test.") else classes
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        for jar in [n for n in names if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]:
            with z.open(jar) as data:
                unpack_jar(data, target)
        manifest = z.read("AndroidManifest.xml").decode()
        res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
        if not res:
            continue
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        macros = {}
        for n in res:
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', z.read(n).decode(errors="ignore")):
                macros[m.group(1)] = m.group(2).strip()
        for n in res:
            folder = n.split("/")[1]
            level = re.search(r"-v(\d+)", folder)
            if level and int(level.group(1)) >= 31:
                continue
            data = z.read(n)
            if n.endswith(".xml"):
                text = data.decode()
                for key, value in macros.items():
                    text = text.replace("@macro/" + key, value)
                if folder.startswith("values"):
                    text = rewrite_values(text)
                text = re.sub(r'(android:id="|app:[a-zA-Z_]+="|android:layout_[a-zA-Z_]+=")@id/', r"\1@+id/", text)
                data = text.encode()
            out = os.path.join(res_root, name, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(data)

manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
apk = os.path.join(build, "resources.apk")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest,
       "-S", os.path.join(base, "src", "main", "res")]
for d in sorted(glob.glob(os.path.join(res_root, "*", "res"))):
    cmd += ["-S", d]
cmd += ["-I", "/usr/share/android-framework-res/framework-res.apk",
        "--extra-packages", ":".join(sorted(set(packages))), "-J", gen, "-F", apk]
subprocess.run(cmd, check=True)

config = os.path.join(test_classes, "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.pelvivo.oms\n"
            % (manifest, apk))
