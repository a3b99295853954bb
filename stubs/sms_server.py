#!/usr/bin/env python3
"""Stand-in for the app's SMS API server, for running the app here.

Usage: python3 stubs/sms_server.py PORT DATA_FILE
Listens on 127.0.0.1:PORT and answers the two requests the models make, from DATA_FILE:
  ?ver=V&vip=true|false  -> {"states":2,"data":[numbers]}  (member-only numbers only for vip=true)
  ?ver=V&hm=NUMBER       -> {"states":2,"data":[{"hm":sender,"xx":text},...]}
A ver below the data's min_version gets {"states":0}; below its version, {"states":1,"url":download_url}.
"""
import json
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit


def answer(data, query):
    ver = int(query.get("ver", ["0"])[0])
    if ver < data["min_version"]:
        return {"states": 0}
    if ver < data["version"]:
        return {"states": 1, "url": data["download_url"]}
    if "hm" in query:
        messages = [n["messages"] for n in data["numbers"] if n["number"] == query["hm"][0]]
        return {"states": 2, "data": messages[0] if messages else []}
    vip = query.get("vip", ["false"])[0] == "true"
    return {"states": 2, "data": [n["number"] for n in data["numbers"] if vip or not n["vip"]]}


def main(port, data_file):
    with open(data_file, encoding="utf-8") as f:
        data = json.load(f)

    class Handler(BaseHTTPRequestHandler):
        def do_GET(self):
            body = json.dumps(answer(data, parse_qs(urlsplit(self.path).query)), ensure_ascii=False).encode()
            self.send_response(200)
            self.send_header("Content-Type", "application/json; charset=utf-8")
            self.send_header("Content-Length", str(len(body)))
            self.end_headers()
            self.wfile.write(body)

    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()


if __name__ == "__main__":
    main(int(sys.argv[1]), sys.argv[2])
