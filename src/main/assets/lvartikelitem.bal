{"views":[
{"name":"lblCode","type":"Label","left":"5dip","top":"2dip","width":"100%x-80dip","height":"25dip","text":"","textSize":14,"textColor":"#000000"},
{"name":"lblOmschrijving","type":"Label","left":"5dip","top":"27dip","width":"100%x-80dip","height":"25dip","text":"","textSize":16,"textColor":"#000000"},
{"name":"picFoto","type":"ImageView","left":"100%x-70dip","top":"2dip","width":"66dip","height":"66dip"}
]}
