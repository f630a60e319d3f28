{"views":[
{"name":"lblOrdernr","type":"Label","left":"5dip","top":"3dip","width":"45%x","height":"25dip","text":"","textSize":16,"textColor":"#000000"},
{"name":"lblOrdersoort","type":"Label","left":"50%x","top":"3dip","width":"50%x-5dip","height":"25dip","text":"","textColor":"#000000"},
{"name":"lblDatum","type":"Label","left":"5dip","top":"28dip","width":"30%x","height":"22dip","text":"","textColor":"#000000"},
{"name":"lblBetreft","type":"Label","left":"35%x","top":"28dip","width":"65%x-5dip","height":"22dip","text":"","textColor":"#000000"}
]}
