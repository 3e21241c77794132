"""Copies each library's res into target/libres, rewriting what Debian's aapt (v1) can't read:
aapt2-only syntax (<id>, <macro>, fraction dimens, inline aapt:attr), android attrs newer than API 29,
and folders for API levels past 29. Writes the -S order and the libraries' R packages."""
import os, re, shutil, sys
src, out = sys.argv[1], sys.argv[2]
FIRST = ["material", "colorpickerview", "material-calendarview", "android-pdf-viewer", "appcompat", "appcompat-resources"]
NEW_ATTRS = set()
def newer_attrs():
    # android attrs the API 29 framework lacks, seen in library res
    return ["lStar", "fontProviderSystemFontFamily", "windowSplashScreenBackground", "windowSplashScreenAnimatedIcon",
            "windowSplashScreenAnimationDuration", "windowSplashScreenIconBackgroundColor", "windowSplashScreenBrandingImage",
            "windowOptOutEdgeToEdgeEnforcement"]
def fix_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    macros = dict(re.findall(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro\s+name="[^"]+"\s*>[^<]*</macro>', '', text)
    for k, v in macros.items():
        text = text.replace('@macro/' + k, v.strip())
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([-0-9.]+%p?)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    return text, macros
def dedupe_styleable_attrs(text):
    def one(m):
        seen, out = set(), []
        for line in m.group(0).split("\n"):
            a = re.search(r'<attr name="([^"]+)"\s*/>', line)
            if a:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
            out.append(line)
        return "\n".join(out)
    return re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', one, text, flags=re.S)
KIND = {"drawable": "drawable", "animation": "animator", "interpolator": "interpolator"}
def extract_inline(text, dst, folder, name):
    """aapt2's inline <aapt:attr name="android:X"> becomes a resource file of its own, as aapt2 makes it."""
    from xml.dom import minidom
    doc = minidom.parseString(text.encode("utf-8"))
    root = doc.documentElement
    ns = {k: v for k, v in root.attributes.items() if k.startswith("xmlns:") and k != "xmlns:aapt"}
    quals = folder[folder.index("-"):] if "-" in folder else ""
    n = 0
    while True:
        inl = doc.getElementsByTagName("aapt:attr")
        if not inl:
            break
        node = inl[0]
        attr = node.getAttribute("name")
        child = [c for c in node.childNodes if c.nodeType == c.ELEMENT_NODE][0]
        kind = KIND.get(attr.split(":")[-1], "drawable")
        new = "%s__%d" % (name, n); n += 1
        for k, v in ns.items():
            if not child.hasAttribute(k):
                child.setAttribute(k, v)
        sub = child.toxml()
        node.parentNode.setAttribute(attr, "@%s/%s" % (kind, new))
        node.parentNode.removeChild(node)
        os.makedirs(os.path.join(dst, kind + quals), exist_ok=True)
        if "aapt:attr" in sub:
            extract_inline('<?xml version="1.0" encoding="utf-8"?>' + sub.replace("<aapt:attr", '<aapt:attr xmlns:aapt="http://schemas.android.com/aapt"', 1) if 'xmlns:aapt' not in sub else sub, dst, kind + quals, new)
        else:
            open(os.path.join(dst, kind + quals, new + ".xml"), "w", encoding="utf-8").write('<?xml version="1.0" encoding="utf-8"?>\n' + sub)
    if root.hasAttribute("xmlns:aapt"):
        root.removeAttribute("xmlns:aapt")
    open(os.path.join(dst, folder, name + ".xml"), "w", encoding="utf-8").write(doc.toxml())
def main():
    pkgs, order = [], []
    allmacros = {}
    libs = sorted([n for n in os.listdir(src) if os.path.isdir(os.path.join(src, n))], key=lambda n: (FIRST.index(n) if n in FIRST else len(FIRST), n))
    for name in libs:
        d = os.path.join(src, name)
        man = os.path.join(d, "AndroidManifest.xml")
        if os.path.exists(man):
            m = re.search(r'package="([^"]+)"', open(man, encoding="utf-8").read())
            if m and os.path.isdir(os.path.join(d, "res")) and os.listdir(os.path.join(d, "res")):
                pkgs.append(m.group(1))
        res = os.path.join(d, "res")
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        dst = os.path.join(out, name)
        order.append(dst)
        if os.path.exists(dst + ".done"):
            continue
        shutil.rmtree(dst, ignore_errors=True)
        for folder in os.listdir(res):
            m = re.search(r'-v(\d+)$', folder)
            if m and int(m.group(1)) > 29:
                continue
            os.makedirs(os.path.join(dst, folder), exist_ok=True)
            for f in os.listdir(os.path.join(res, folder)):
                p = os.path.join(res, folder, f)
                text = open(p, "rb").read()
                if f.endswith(".xml"):
                    t = text.decode("utf-8")
                    if folder.startswith("values"):
                        t, macros = fix_values(t)
                        allmacros.update(macros)
                        for a in newer_attrs():
                            # kept as a local attr, so the library's R keeps its Styleable_android_X index
                            t = re.sub(r'<attr name="android:%s"\s*/>' % a, '<attr name="android_%s" format="string|float|reference|boolean|integer|color|dimension"/>' % a, t)
                            t = re.sub(r'\s*<item name="android:%s">[^<]*</item>' % a, '', t)
                        t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
                        t = dedupe_styleable_attrs(t)
                    else:
                        for a in newer_attrs():
                            t = re.sub(r'\s+android:%s="[^"]*"' % a, '', t)
                        t = t.replace('"@id/', '"@+id/')
                        if "aapt:attr" in t:
                            extract_inline(t, dst, folder, f[:-4])
                            continue
                    text = t.encode("utf-8")
                open(os.path.join(dst, folder, f), "wb").write(text)
        open(dst + ".done", "w").close()
    # macros are used from other libraries' files too
    if allmacros:
        for dst in order:
            for root, _, files in os.walk(dst):
                for f in files:
                    if f.endswith(".xml"):
                        p = os.path.join(root, f); t = open(p, encoding="utf-8").read()
                        if "@macro/" in t:
                            for k, v in allmacros.items():
                                t = t.replace('@macro/' + k, v.strip())
                            open(p, "w", encoding="utf-8").write(t)
    open(os.path.join(out, "order.txt"), "w").write("\n".join(order))
    open(os.path.join(out, "packages.txt"), "w").write(":".join(sorted(set(pkgs))))
main()
