{"views":[
{"name":"lblLeverancier","type":"Label","left":"5dip","top":"2dip","width":"100%x-10dip","height":"22dip","text":"","textColor":"#000000"},
{"name":"lblOrdernr","type":"Label","left":"5dip","top":"24dip","width":"50%x-5dip","height":"22dip","text":"","textColor":"#000000"},
{"name":"lblDatum","type":"Label","left":"50%x","top":"24dip","width":"50%x-5dip","height":"22dip","text":"","textColor":"#000000"},
{"name":"lblOms","type":"Label","left":"5dip","top":"46dip","width":"100%x-10dip","height":"22dip","text":"","textColor":"#000000"},
{"name":"lblBestand","type":"Label","left":"5dip","top":"68dip","width":"100%x-10dip","height":"22dip","text":"","textColor":"#000000"}
]}
